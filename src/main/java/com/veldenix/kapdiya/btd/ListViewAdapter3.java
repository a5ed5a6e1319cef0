/*
 * Fills profile rows with a name, an email and a photo for each position. The constructor stores
 * three parallel lists and initialises the shared ImageLoader. getView then inflates a new
 * profile_single_row view, sets both texts and starts an asynchronous image load into it. Rows
 * have no click handling, so this adapter only displays data.
 */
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
 * Profile adapter. itemImage sets the count, and itemName and itemEmail are read at the same
 * positions.
 */
public class ListViewAdapter3  extends BaseAdapter {

    Context cntx;
    int loader = R.drawable.ic_menu_camera;
    ImageLoader imageLoader;
    ArrayList<String> itemName = new ArrayList<>();
    ArrayList<String> itemEmail = new ArrayList<>();
    ArrayList<String> itemImage = new ArrayList<>();
    ArrayList<HashMap<String, String>> data;
    HashMap<String, String> resultp = new HashMap<String, String>();
    LayoutInflater inflater;
    AlertDialog.Builder alertDialogBuilder;


    /**
     * The lists are stored by reference, so changes made by the caller appear the next time the
     * list asks for a count or a row.
     */
    public ListViewAdapter3(Context context, ArrayList<String> itm_name, ArrayList<String> itm_email, ArrayList<String> itm_image) {

        cntx = context;
        this.itemName = itm_name;
        this.itemEmail = itm_email;
        this.itemImage = itm_image;

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();

        // displayImage in getView uses this same singleton, which has to be configured before the
        // first row is drawn.
        ImageLoader.getInstance().init(config );


    }

    @Override
    public int getCount() {
        return itemImage.size();
    }

    @Override
    public Object getItem(int position) {
        return itemImage.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across changes to the lists.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Declare Variables

        inflater = (LayoutInflater) cntx
                .getSystemService(cntx.LAYOUT_INFLATER_SERVICE);
        View view = LayoutInflater.from(cntx).inflate(R.layout.profile_single_row, parent, false);
        ImageLoader imageLoader = ImageLoader.getInstance();

        // The placeholder drawable appears during loading, on failure and for an empty URL, and
        // images are cached in memory and on disc.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).resetViewBeforeLoading(true)
                .showImageForEmptyUri(loader)
                .showImageOnFail(loader)
                .showImageOnLoading(loader).build();

        TextView personname = (TextView) view.findViewById(R.id.txtNamee);
        TextView personemail = (TextView) view.findViewById(R.id.txtEmaill);

        ImageView personpropic = (ImageView) view.findViewById(R.id.imgProfilePicc);


        // Index 0 is read on every call, so itemName must be non-empty whenever a row is drawn.
        Log.d("Adater", itemName.get(0));
        personname.setText(itemName.get(position));
        // itemEmail must be at least as long as itemImage. With 3 images and 2 emails, position 2
        // throws here.
        personemail.setText(itemEmail.get(position));

        String str = itemImage.get(position);
        imageLoader.displayImage(str, personpropic , options);


        return view;
    }

}
