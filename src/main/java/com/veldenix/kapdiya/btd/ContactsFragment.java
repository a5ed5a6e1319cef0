/*
 * Shows a set of contact-category buttons and, on a tap, swaps the content of the host activity's
 * R.id.framelayout for the matching category fragment. onCreateView inflates the layout, sets the
 * activity title and looks up all nine buttons, then attaches one click listener per button. Each
 * listener builds a fresh fragment and commits a replace transaction. No transaction is added to
 * the back stack, so pressing Back after a swap does not bring this screen back through the
 * fragment manager.
 */
package com.veldenix.kapdiya.btd;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class ContactsFragment extends Fragment {

    /**
     * One field per category button. All are bound in onCreateView and are used there to attach
     * the listeners.
     */
    Button medicalbtn,travellingbtn,educationbtn,shoppingbtn,servicesbtn,officebtn,connews,foodbtn,electronic;
    /**
     * Android recreates fragments through this no-argument constructor, so it must stay public and
     * empty.
     */
    public ContactsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_contects_fragment, container, false);
        // Sets the title on the host activity, so the title changes each time this fragment's view
        // is created.
        getActivity().setTitle("Contacts");
        // Each id must exist in content_contects_fragment. A missing one leaves the field null,
        // and the matching setOnClickListener call below then throws.
        medicalbtn=(Button)view.findViewById(R.id.conmedicalbtn);
        travellingbtn=(Button)view.findViewById(R.id.contravellingbtn);
        educationbtn=(Button)view.findViewById(R.id.coneducationbtn);
        shoppingbtn=(Button)view.findViewById(R.id.conshoppingbtn);
        servicesbtn=(Button)view.findViewById(R.id.conservicesbtn);
        officebtn=(Button)view.findViewById(R.id.conofficebtn);
        connews=(Button)view.findViewById(R.id.connewsbtn);
        foodbtn=(Button)view.findViewById(R.id.confoodbtn);
        electronic=(Button)view.findViewById(R.id.conelectronicbtn);



        // Every listener below follows the same pattern: it creates a new fragment instance on
        // each tap, and that instance replaces whatever occupies the host activity's framelayout
        // container.
        connews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment news = new NewsFra();
                FragmentManager fragmentManager = getFragmentManager();
                // commit() schedules the swap rather than running it at once; the transaction runs
                // on the main thread after this click handler returns.
                fragmentManager.beginTransaction().replace(R.id.framelayout, news).commit();

            }
        });

        foodbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment food = new Sub_Food();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout, food).commit();

            }
        });


        electronic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment electronics = new Sub_Electronic();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout, electronics).commit();

            }
        });


        medicalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment medi = new Medical();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout, medi).commit();

            }
        });

        travellingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment trav = new TravellingFrag();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout, trav).commit();
            }
        });

        educationbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Education leads to a second level of choices, handled by EducationFragment,
                // which swaps the same container again.
                Fragment edu = new EducationFragment();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout, edu).commit();
            }
        });


        officebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment off = new OfficeFra();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout, off).commit();
            }
        });



        servicesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment ser = new ServicesFra();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout, ser).commit();

            }
        });


        shoppingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment sho = new ShoppingFra();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.framelayout, sho).commit();

            }
        });

        return view;
    }
    /**
     * Only delegates to the superclass. This fragment stores no extra state, so the buttons are
     * bound again from the layout on the next onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }

}
