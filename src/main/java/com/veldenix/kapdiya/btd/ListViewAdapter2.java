/*
 * Builds news rows from parallel lists, one row per entry in the image list, and opens a detail
 * screen when a row is tapped. The constructor stores the lists and initialises the shared
 * ImageLoader. getView inflates a new fetch_new_rows view, shows the title, source and image, and
 * passes all six fields of that position to news_Single_item as extras. Description, date and time
 * are not displayed in the row; they travel only in that Intent.
 */
package com.veldenix.kapdiya.btd;

import android.app.AlertDialog;
import android.content.Context;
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

public class ListViewAdapter2 extends BaseAdapter {

    Context cntx;

    int loader = R.drawable.ic_menu_camera;
    ImageLoader imageLoader;
    ArrayList<String> itemTitle = new ArrayList<>();
    ArrayList<String> itemDescripation = new ArrayList<>();
    ArrayList<String> itemSource = new ArrayList<>();
    ArrayList<String> itemDate = new ArrayList<>();
    ArrayList<String> itemTime = new ArrayList<>();
    ArrayList<String> itemNewsImage = new ArrayList<>();
    ArrayList<HashMap<String, String>> data;
    HashMap<String, String> resultp = new HashMap<String, String>();
    LayoutInflater inflater;
    AlertDialog.Builder alertDialogBuilder;


    /**
     * Every list is indexed by the same position, so each must be at least as long as itm_image.
     * With 10 images and 9 dates, tapping row 9 throws on itemDate.get.
     */
    public ListViewAdapter2(Context context, ArrayList<String> itm_title, ArrayList<String> itm_descripation, ArrayList<String> itm_source, ArrayList<String> itm_date, ArrayList<String> itm_time, ArrayList<String> itm_image) {

        cntx = context;
        this.itemTitle = itm_title;
        this.itemDescripation = itm_descripation;
        this.itemSource = itm_source;
        this.itemDate = itm_date;
        this.itemTime = itm_time;
        this.itemNewsImage = itm_image;

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();

        // getView obtains this same singleton, so it must be configured here before any row asks
        // for an image.
        ImageLoader.getInstance().init(config);


    }

    @Override
    public int getCount() {
        // The count comes from the image list alone. An entry whose image slot holds an empty
        // string still gets a row and shows the placeholder drawable.
        return itemNewsImage.size();
    }

    @Override
    public Object getItem(int position) {
        return itemNewsImage.get(position);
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
        View view = LayoutInflater.from(cntx).inflate(R.layout.fetch_new_rows, parent, false);
        ImageLoader imageLoader = ImageLoader.getInstance();

        // The placeholder drawable covers loading, failed loads and empty URLs, so a missing or
        // broken URL still leaves an image in the row.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).resetViewBeforeLoading(true)
                .showImageForEmptyUri(loader)
                .showImageOnFail(loader)
                .showImageOnLoading(loader).build();

        TextView newstitle = (TextView) view.findViewById(R.id.firsttitle);
        TextView newssource = (TextView) view.findViewById(R.id.firstsource);
        ImageView newspic = (ImageView) view.findViewById(R.id.firstphotos);


        newstitle.setText(itemTitle.get(position));
        newssource.setText(itemSource.get(position));

        String str = itemNewsImage.get(position);
        imageLoader.displayImage(str, newspic, options);



        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Extra keys are prefixed single_item_news_, and news_Single_item must read them
                // under those exact names.
                Intent intent = new Intent(cntx, news_Single_item.class);
                intent.putExtra("single_item_news_title", itemTitle.get(position));
                intent.putExtra("single_item_news_desc", itemDescripation.get(position));
                intent.putExtra("single_item_news_source", itemSource.get(position));
                intent.putExtra("single_item_news_date", itemDate.get(position));
                intent.putExtra("single_item_news_time", itemTime.get(position));
                intent.putExtra("single_item_news_image", itemNewsImage.get(position));

                cntx.startActivity(intent);
            }
        });

        return view;
    }

}
