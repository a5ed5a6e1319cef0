/*
 * Builds contact rows from parallel lists, one row per image entry, and lets the user either call
 * the contact or open its detail screen. The constructor stores the lists, initialises the shared
 * ImageLoader singleton and prepares one confirmation-dialog builder. getView then fills a new
 * fetchdata_row view, loads the photo asynchronously and wires two click paths. The call icon
 * shows a Yes/No dialog whose Yes starts the calling activity, and a tap on the whole row starts
 * SingleItemView with the contact's fields as extras.
 */
package com.veldenix.kapdiya.btd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class ListViewAdapter1 extends BaseAdapter {

    Context cntx;

    /**
     * Drawable shown while a photo loads, when the URL is empty and when loading fails.
     */
    int loader = R.drawable.ic_menu_camera;
    ImageLoader imageLoader;
    ArrayList<String> itemName = new ArrayList<>();
    ArrayList<String> itemPhonenumber = new ArrayList<>();
    ArrayList<String> itemEmail = new ArrayList<>();
    ArrayList<String> itemAddress = new ArrayList<>();
    ArrayList<String> itemCid = new ArrayList<>();
    ArrayList<String> itemDescription = new ArrayList<>();
    ArrayList<String> itemImage = new ArrayList<>();
    ArrayList<HashMap<String, String>> data;
    HashMap<String, String> resultp = new HashMap<String, String>();
    LayoutInflater inflater;
    AlertDialog.Builder alertDialogBuilder;


    /**
     * All seven lists are read at the same index, so each must be at least as long as itm_image.
     * With 5 images and 4 names, position 4 throws IndexOutOfBoundsException in getView.
     */
    public ListViewAdapter1(Context context, ArrayList<String> itm_name, ArrayList<String> itm_phonenumber, ArrayList<String> itm_email, ArrayList<String> itm_address, ArrayList<String> itm_cid, ArrayList<String> itm_description, ArrayList<String> itm_image) {

        cntx = context;
        this.itemName = itm_name;
        this.itemPhonenumber = itm_phonenumber;
        this.itemEmail = itm_email;
        this.itemAddress = itm_address;
        this.itemCid = itm_cid;
        this.itemDescription = itm_description;
        this.itemImage = itm_image;
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();

        // Applies the configuration to the process-wide ImageLoader that getView fetches with
        // getInstance; displayImage needs that singleton configured first.
        ImageLoader.getInstance().init(config);


         // One builder is shared by every row, so each call-icon tap sets its buttons again before
         // the dialog is created.
         alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Do You Want To Call....");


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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Declare Variables

        inflater = (LayoutInflater) cntx
                .getSystemService(cntx.LAYOUT_INFLATER_SERVICE);
        View view = LayoutInflater.from(cntx).inflate(R.layout.fetchdata_row, parent, false);
        ImageLoader imageLoader = ImageLoader.getInstance();

        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).resetViewBeforeLoading(true)
                .showImageForEmptyUri(loader)
                .showImageOnFail(loader)
                .showImageOnLoading(loader).build();

        TextView personname = (TextView) view.findViewById(R.id.personname);
        TextView persondesignation = (TextView) view.findViewById(R.id.persondesignation);
        TextView personcontact = (TextView) view.findViewById(R.id.personphonenumber);
        ImageView personpropic = (ImageView) view.findViewById(R.id.personpropic);
        ImageView personcontactlogo = (ImageView) view.findViewById(R.id.personcall);


        personname.setText(itemName.get(position));
        personcontact.setText(itemPhonenumber.get(position));
        // A null or empty description shows "N/A". For example, "" gives N/A, while "Doctor" is
        // shown as it is.
        if (itemDescription.get(position) != null && !((itemDescription.get(position)).equals("")) ) {
            persondesignation.setText(itemDescription.get(position));

        } else {
            persondesignation.setText("N/A");
        }
        String str = itemImage.get(position);
        // Loads asynchronously with memory and disc caching. resetViewBeforeLoading clears the
        // ImageView before the new image arrives.
        imageLoader.displayImage(str, personpropic, options);

        personcontactlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Binding the positive button again here makes the shared builder capture this
                // row's position. The number sent as the "call" extra is the one at that index.
                alertDialogBuilder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent intent = new Intent(cntx, calling.class);
                                intent.putExtra("call", itemPhonenumber.get(position));
                                cntx.startActivity(intent);
                            }
                        });

                // No does nothing beyond the dialog dismissing itself.
                alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The detail screen receives six extras keyed single_item_*, and it must read them
                // under the same keys.
                Intent intent = new Intent(cntx, SingleItemView.class);
                intent.putExtra("single_item_name", itemName.get(position));
                intent.putExtra("single_item_phonenumber", itemPhonenumber.get(position));
                intent.putExtra("single_item_email", itemEmail.get(position));
                intent.putExtra("single_item_address", itemAddress.get(position));
                intent.putExtra("single_item_description", itemDescription.get(position));
                intent.putExtra("single_item_image", itemImage.get(position));

                cntx.startActivity(intent);
            }
        });

        return view;
    }

}
