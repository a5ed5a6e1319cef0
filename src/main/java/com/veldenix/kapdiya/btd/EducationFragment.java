/*
 * Shows four education sub-category buttons and, on a tap, replaces the content of the host
 * activity's R.id.framelayout with the matching sub-category fragment. onCreateView inflates
 * education_fragment, sets the activity title, binds the buttons and then attaches the listeners,
 * so all four ids must be present in that layout. Transactions are not added to the back stack.
 */
package com.veldenix.kapdiya.btd;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class EducationFragment extends Fragment {

    Button scl_clg,stationary,tution_classes,training;

    /**
     * Kept public and empty because Android re-instantiates fragments through it.
     */
    public EducationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.education_fragment, container, false);
        getActivity().setTitle("Education");

        scl_clg = (Button) view.findViewById(R.id.scl_clg);
        stationary = (Button) view.findViewById(R.id.stationary);
        tution_classes = (Button) view.findViewById(R.id.tution_classes);
        training = (Button) view.findViewById(R.id.training);

        // Each tap builds a new fragment instance; nothing is reused between taps.
        scl_clg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new Sub_Scl();
                FragmentManager fragmentManager = getFragmentManager();
                // When this fragment is reached from ContactsFragment, it sits in this same
                // container, so the replace removes it.
                fragmentManager.beginTransaction().replace(R.id.framelayout, frag).commit();
            }
        });

        stationary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new Sub_Statio();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout, frag).commit();

            }
        });

        tution_classes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new Sub_Tution_Clas();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout, frag).commit();

            }
        });

        training.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new Sub_Train();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout, frag).commit();

            }
        });


        return view;
    }
    /**
     * Adds nothing to the saved state beyond what the superclass stores.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

}
