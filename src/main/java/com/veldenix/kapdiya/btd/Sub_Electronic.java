/*
 * Shows the electronics menu: three buttons, each of which puts a different listing fragment into
 * the activity's container with id framelayout. The buttons are looked up in the view this
 * fragment has just inflated, and their click listeners are set each time that view is created.
 * Each click builds a new fragment and replaces the container's contents with it in one
 * transaction.
 */
package com.veldenix.kapdiya.btd;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Sub_Electronic extends Fragment {
    Button compu , mobilest,homeapp;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view=inflater.inflate(R.layout.activity_sub__electronic, container, false);
        getActivity().setTitle("Electronics");

        // These ids must be in activity_sub__electronic, since the search runs on the inflated
        // view and not on the activity.
        compu=(Button)view.findViewById(R.id.ele_comdealer_btn);
        mobilest=(Button)view.findViewById(R.id.ele_mobilestore_btn);
        homeapp=(Button)view.findViewById(R.id.ele_homeappli_btn);
        compu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new Sub_computerDelers();
                FragmentManager fragmentManager = getFragmentManager();
                // The replace call removes every fragment now in framelayout, this menu included,
                // before adding frag. Commit only schedules the transaction, and without
                // addToBackStack the Back key cannot reverse it.
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();
            }
        });
        mobilest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new Sub_Mobile_Store();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();
            }
        });
        homeapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new Sub_Home_Appliance();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();
            }
        });

        return view;
    }
    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
    }
}
