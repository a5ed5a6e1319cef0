/*
 * Shows the Office menu, where each of six buttons replaces the activity's framelayout container
 * with a new instance of its own sub-fragment. onCreateView inflates office_fragment, sets the
 * activity title, looks up the buttons and attaches one click listener to each. The listeners
 * share nothing but the container id, and each one gets the fragment manager at click time.
 */
package com.veldenix.kapdiya.btd;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class OfficeFra extends Fragment {
    /**
     * Kept as fields only so the listeners can be wired; nothing reads them after onCreateView.
     */
    Button bank,post_office,insurence,news_media,property_broker,share_broker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.office_fragment, container, false);
        getActivity().setTitle("Office");
        // Each id must exist in office_fragment, since the setOnClickListener calls below use
        // these results without a null check.
        bank=(Button)view.findViewById(R.id.bank);
        post_office=(Button)view.findViewById(R.id.post_office);
        insurence=(Button)view.findViewById(R.id.insurence);
        news_media=(Button)view.findViewById(R.id.news_media);
        property_broker=(Button)view.findViewById(R.id.property_broker);
        share_broker=(Button)view.findViewById(R.id.share_broker);

        // A new fragment object is made on every click, so no state carries over from an earlier
        // visit. The transaction is not added to the back stack.
        bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment frag = new Sub_Bank();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag).commit();

            }
        });
        // Uses the same replace pattern as bank; only the fragment class differs, and the same
        // holds for the four listeners after it.
        post_office.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment frag = new Sub_Post_Offi();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag).commit();
            }
        });
        insurence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment frag = new Sub_Insur();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag).commit();
            }
        });
        news_media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment frag = new Sub_News_M();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag).commit();
            }
        });
        property_broker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment frag = new Sub_Property_Bro();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag).commit();
            }
        });
        share_broker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new Sub_Share_Bro();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag).commit();
            }
        });
        return view;
    }
    /**
     * Adds nothing beyond the superclass state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }
}
