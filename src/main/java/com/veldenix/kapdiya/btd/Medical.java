/*
 * Shows the Medical menu, where each of three buttons swaps its own sub-fragment into the
 * activity's framelayout container and the Back key opens HomeActivity. onCreateView inflates the
 * layout, takes focus so that the key listener gets key events, and wires the buttons. onKey then
 * reacts to Back for as long as the view keeps that focus.
 */
package com.veldenix.kapdiya.btd;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Medical extends Fragment implements View.OnKeyListener {
    Button dr_clinic,hospital_labs,medical_stores;
    /**
     * Set again from getFragmentManager() on every click before it is used, so nothing depends on
     * its value between clicks.
     */
    FragmentManager fragmentManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.medical_fragment, container, false);
        getActivity().setTitle("Medical");
        // The view takes the focus so that the key events, Back among them, reach onKey.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);
        dr_clinic=(Button)view.findViewById(R.id.dr_clinic);
        hospital_labs=(Button)view.findViewById(R.id.hospital_labs);
        medical_stores=(Button)view.findViewById(R.id.medical_stores);
        // Each click builds a new fragment instance and replaces whatever R.id.framelayout holds.
        // There is no addToBackStack call, so the replacement is not recorded on the fragment back
        // stack.
        dr_clinic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Fragment frag = new Sub_Dr_Cli();
                fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag).commit();
            }
        });
        hospital_labs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment frag = new Sub_Hospital();
                fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag).commit();
            }
        });
        medical_stores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment frag = new Sub_Medical();
                fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag).commit();
            }
        });

        return view;
    }
    /**
     * Stores only what the superclass saves; the button fields are rebuilt by onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Starts HomeActivity as a new activity on top of the current one, once: on the key's
            // press, not again on its release.
            Intent i = new Intent(getActivity(), HomeActivity.class);
            startActivity(i);
        }
        // Returning false leaves the event unconsumed, so other handlers may still receive it
        // after HomeActivity is started.
        return false;
    }
}
