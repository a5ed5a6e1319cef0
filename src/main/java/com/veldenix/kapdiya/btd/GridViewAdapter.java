/*
 * Adapter that supplies one grid cell per entry in its image list, and it inflates a fresh
 * grid_layout view for every position it is asked for.
 */
package com.veldenix.kapdiya.btd;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class GridViewAdapter extends BaseAdapter {
    Context cntx;
    ArrayList<String> itemImage = new ArrayList<>();
    ArrayList<String> itemName = new ArrayList<>();
    ArrayList<String> itemDesignation = new ArrayList<>();

    ArrayList<HashMap<String, String>> data;
    HashMap<String, String> resultp = new HashMap<String, String>();
    LayoutInflater inflater;


    /**
     * Stores nothing, so itemImage stays the empty list from its initializer and getCount returns
     * 0. The grid then never calls getView, which would otherwise need cntx.
     */
    public GridViewAdapter(Activity activity,
                           ArrayList<HashMap<String, String>> arraylist) {
    }

    /**
     * The three lists are kept by reference, so later changes made by the caller show up on the
     * next getCount or getView.
     */
    public GridViewAdapter(Context context, ArrayList<String> itm_image, ArrayList<String> itm_name, ArrayList<String> itm_designation) {

        cntx = context;
        this.itemImage = itm_image;
        this.itemName = itm_name;
        this.itemDesignation = itm_designation;

    }

    @Override
    public int getCount() {
        // The image list alone sets the cell count. For example, 6 images give 6 cells, whatever
        // the other lists hold.
        return itemImage.size();
    }

    @Override
    public Object getItem(int position) {
        return itemImage.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Declare Variables

        inflater = (LayoutInflater) cntx
                .getSystemService(cntx.LAYOUT_INFLATER_SERVICE);
        View view = LayoutInflater.from(cntx).inflate(R.layout.grid_layout, parent, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Wraps the MATCH_PARENT width and height in AbsListView.LayoutParams, the parameter type
        // a GridView expects on its children.
        view.setLayoutParams(new AbsListView.LayoutParams(params));

        ImageView image = (ImageView) view.findViewById(R.id.t_image);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

            }
        });


        return view;
    }


}
