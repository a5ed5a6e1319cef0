/*
 * Displays one news item whose title, description, source, date, time and image URL arrive as
 * string extras on the launching intent. The text extras go straight into text views, while the
 * image URL is fetched through the Universal Image Loader singleton, which is configured here
 * before use. Tapping the photo opens NewsImageView and hands it the same URL.
 */
package com.veldenix.kapdiya.btd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class news_Single_item extends AppCompatActivity {

    TextView news_single_title_textview,news_single_descripation_textview,news_single_date_textview,news_single_time_textview,news_single_source_textview;
    ImageView news_single_photo;
    String image,image1;
    /**
     * Drawable shown as a placeholder while loading, when the URL is empty and when loading fails.
     */
    int loader= R.drawable.ic_menu_camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news__single_item);


        Intent intent=getIntent();

        ImageLoaderConfiguration config=new ImageLoaderConfiguration.Builder(news_Single_item.this).build();
        // The singleton must be initialised with a configuration before displayImage is called, so
        // it is set up on every creation of this screen.
        ImageLoader.getInstance().init(config);
        ImageLoader imageLoader= ImageLoader.getInstance();
        // Images are kept in memory and disk caches, and the view is reset before each load so an
        // old image is not left showing.
        DisplayImageOptions options=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true).showImageForEmptyUri(loader).showImageOnFail(loader)
                .showImageOnLoading(loader).build();


        String title=intent.getStringExtra("single_item_news_title");
        String descripation=intent.getStringExtra("single_item_news_desc");
        String source=intent.getStringExtra("single_item_news_source");
        String date=intent.getStringExtra("single_item_news_date");
        String time=intent.getStringExtra("single_item_news_time");
        // Stored in a field so the anonymous click listener below can read it.
        image=intent.getStringExtra("single_item_news_image");

        news_single_title_textview=(TextView)findViewById(R.id.news_single_title_textview);
        news_single_date_textview=(TextView)findViewById(R.id.news_single_date_textview);
        news_single_time_textview=(TextView)findViewById(R.id.news_single_time_textview);
        news_single_descripation_textview=(TextView)findViewById(R.id.news_single_descripation_textview);
        news_single_source_textview=(TextView)findViewById(R.id.news_single_source_textview);
        news_single_photo=(ImageView)findViewById(R.id.news_single_photo);

        news_single_title_textview.setText(title);
        news_single_date_textview.setText(date);
        news_single_time_textview.setText(time);
        news_single_descripation_textview.setText(descripation);
        news_single_source_textview.setText(source);
        imageLoader.displayImage(image,news_single_photo,options);

        news_single_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This local intent shadows the outer one, and the URL is passed on under a
                // different key, single_item_news_image_final.
                Intent intent=new Intent(news_Single_item.this,NewsImageView.class);
                intent.putExtra("single_item_news_image_final",image);
                startActivity(intent);
            }
        });


    }
}
