/*
 * Shows the shopping menu: six buttons, each opening one sub-category list. Every listener builds
 * a fresh instance of its sub-category fragment and swaps it into the host activity's
 * R.id.framelayout container, putting it in place of whatever that container holds. The menu keeps
 * no state of its own beyond the button references, which it looks up again each time its view is
 * created.
 */
package com.veldenix.kapdiya.btd;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class ShoppingFra extends Fragment {

    Button all_new_fashion,ceramic_sanitary,furniture_house,giftcards_toys,handicrafts_arts,groceries_stores;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.shopping_fragment,
                container, false);
        // The title belongs to the host activity, so it is set again each time this view is
        // created and stays until another screen changes it.
        getActivity().setTitle("Shopping");

        // Each id must exist in shopping_fragment, otherwise findViewById returns null and the
        // setOnClickListener call below throws.
        ceramic_sanitary = (Button)view.findViewById(R.id.ceramic_sanitary);
        all_new_fashion = (Button)view.findViewById(R.id.all_new_fashion);
        furniture_house = (Button)view.findViewById(R.id.furniture_house);
        giftcards_toys = (Button)view.findViewById(R.id.giftcards_toys);
        handicrafts_arts = (Button)view.findViewById(R.id.handicrafts_arts);
        groceries_stores = (Button)view.findViewById(R.id.groceries_stores);

        ceramic_sanitary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new instance on every tap means the sub-category starts from an empty list and
                // runs its own download again.
                Fragment frag= new  Sub_Ceramic_Sanitary();
                FragmentManager fragmentManager = getFragmentManager();
                // replace() removes the fragment that is in framelayout now, which is this menu
                // when it lives there. The transaction is not put on the back stack, so Back does
                // not reverse it.
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag)
                        .commit();
            }
        });

        all_new_fashion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag= new  Sub_All_New_Fashion();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag)
                        .commit();
            }
        });
        furniture_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag= new  Sub_Furniture_Ho();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag)
                        .commit();
            }
        });
        giftcards_toys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag= new  Sub_GiftCards();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag)
                        .commit();
            }
        });
        handicrafts_arts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag= new  Sub_HandiCrafts();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag)
                        .commit();
            }
        });
        groceries_stores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag= new  Sub_Groceries();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, frag)
                        .commit();
            }
        });

        return view;
    }

    /**
     * Only calls the superclass, so nothing extra is saved across recreation.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
