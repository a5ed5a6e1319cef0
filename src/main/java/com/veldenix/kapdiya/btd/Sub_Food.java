/*
 * Shows the food menu: one button opens the restaurant listing and the other opens the bakery
 * listing. Each one does this by replacing the contents of the activity's framelayout container in
 * one transaction. Neither transaction is put on the back stack.
 */
package com.veldenix.kapdiya.btd;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Sub_Food extends Fragment {
    Button restren , bakery;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_sub__food, container, false);
        getActivity().setTitle("Food");
        // Both buttons are found in the view inflated here, so their ids must be in
        // activity_sub__food.
        restren =(Button)view.findViewById(R.id.food_resta);
        bakery = (Button)view.findViewById(R.id.food_bakery);
        restren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new Sub_Resturant();
                FragmentManager fragmentManager = getFragmentManager();
                // The replace call removes this menu from the container, and the commit runs later
                // on the main thread, not at once.
                fragmentManager.beginTransaction().replace(R.id.framelayout,frag).commit();

            }
        });
        bakery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new Sub_Bakery();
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
