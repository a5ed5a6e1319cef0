/*
 * Shows the travelling menu as a fragment with two buttons. Each button swaps this fragment inside
 * the activity's framelayout container for either the cab screen or the tour-and-travel screen.
 */
package com.veldenix.kapdiya.btd;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class TravellingFrag extends Fragment {

     Button cab,tour_travel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.travelling_fragment, container, false);

        // Sets the host activity's title each time the view is created, so the title matches this
        // menu whenever it is shown.
        getActivity().setTitle("Travelling");




        cab=(Button)view.findViewById(R.id.cab);
        tour_travel=(Button)view.findViewById(R.id.tour_travel);

        cab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag=new Sub_Cab();
                android.app.FragmentManager fragmentManager=getFragmentManager();
                // Replace removes this fragment from the container, and the transaction is not
                // added to the back stack, so Back does not return here.
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();
            }
        });

        tour_travel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag=new Sub_Tour_Tr();
                android.app.FragmentManager fragmentManager=getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();
            }
        });


        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only defers to the base class; no fields of this fragment are saved.
        super.onSaveInstanceState(outState);
    }
}
