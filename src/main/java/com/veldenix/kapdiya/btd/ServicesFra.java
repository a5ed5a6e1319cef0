/*
 * Shows the Services menu as a fragment with six buttons. Each button replaces the content of the
 * framelayout container with its own sub-list fragment. onCreateView inflates the layout, sets the
 * activity title and binds every button before attaching its listener, so each button id must
 * exist in the layout or setting its listener throws. Every click builds a fresh fragment and
 * commits a replace without adding it to the back stack.
 */
package com.veldenix.kapdiya.btd;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class ServicesFra extends Fragment {

    Button tailors,photo_studio,carpenter,party_marrigehall,plumber,hair_salon;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.srevices_fragment, container, false);
        // Set each time the view is created, so coming back to this fragment restores the Services
        // title.
        getActivity().setTitle("Services");

        tailors = (Button)view.findViewById(R.id.tailors);
        photo_studio = (Button)view.findViewById(R.id.photo_studio);
        carpenter = (Button)view.findViewById(R.id.carpenter);
        party_marrigehall = (Button)view.findViewById(R.id.party_marrigehall);
        plumber = (Button)view.findViewById(R.id.plumber);
        hair_salon = (Button)view.findViewById(R.id.hair_salon);

        tailors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new fragment is made per click; since no addToBackStack call is made, the Back
                // key does not bring this menu back after the replace.
                Fragment frag=new Sub_Tail();
                FragmentManager fragmentManager = getFragmentManager();
                // commit is asynchronous: the swap runs on a later pass of the main thread, not
                // before onClick returns.
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();
            }
        });

        photo_studio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag=new Sub_Photo_Stu();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();
            }
        });

        carpenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag=new Sub_Carpenter();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();
            }
        });

        party_marrigehall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag=new Sub_Party_Marrig();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();
            }
        });

        plumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag=new Sub_Plu();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();
            }
        });

        hair_salon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag=new Sub_Hair();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
