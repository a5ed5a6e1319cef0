package com.veldenix.kapdiya.btd;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Profile adapter. itemImageee sets the count, and itemNameee and itemEmailll are read at the same
 * positions.
 */
public class ListViewAdapter3  extends BaseAdapter {

    Context cntx;
    int loader = R.drawable.ic_menu_camera;
    ImageLoader imageLoader;
    ArrayList<String> itemNameee = new ArrayList<>();
    ArrayList<String> itemEmailll = new ArrayList<>();
    ArrayList<String> itemImageee = new ArrayList<>();
    ArrayList<HashMap<String, String>> data;
    HashMap<String, String> resultp = new HashMap<String, String>();
    LayoutInflater inflater;
    AlertDialog.Builder alertDialogBuilder;


    public ListViewAdapter3(Context context, ArrayList<String> itm_name, ArrayList<String> itm_email, ArrayList<String> itm_image) {

        cntx = context;
        this.itemNameee = itm_name;
        this.itemEmailll = itm_email;
        this.itemImageee = itm_image;

        ImageLoaderConfiguration ccc = new ImageLoaderConfiguration.Builder(context).build();

        // If ImageLoader was already initialised by another adapter, this configuration has no
        // effect.
        ImageLoader.getInstance().init(ccc );


    }

    @Override
    public int getCount() {
        return itemImageee.size();
    }

    @Override
    public Object getItem(int position) {
        return itemImageee.get(position);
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
        View view = LayoutInflater.from(cntx).inflate(R.layout.profile_single_row, parent, false);
        ImageLoader imageLoader = ImageLoader.getInstance();

        // The placeholder is shown while loading, on failure and for an empty URI. The view is
        // cleared before each load.
        DisplayImageOptions optionss = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).resetViewBeforeLoading(true)
                .showImageForEmptyUri(loader)
                .showImageOnFail(loader)
                .showImageOnLoading(loader).build();

        TextView personnameeee = (TextView) view.findViewById(R.id.txtNamee);
        TextView personemaileeee = (TextView) view.findViewById(R.id.txtEmaill);

        ImageView personpropicc = (ImageView) view.findViewById(R.id.imgProfilePicc);


        // Index 0 is read on every call, so itemNameee must be non-empty whenever a row is drawn.
        Log.d("Adater", itemNameee.get(0));
        personnameeee.setText(itemNameee.get(position));
        personemaileeee.setText(itemEmailll.get(position));

        String str = itemImageee.get(position);
        imageLoader.displayImage(str, personpropicc , optionss);


        return view;
    }

}
