/*
 * Configures the shared ImageLoader with defaults, then loads the URL from the intent into
 * R.id.news_image, caching in memory and on disk, with one placeholder drawable for loading,
 * failure and an empty URL.
 */
package com.veldenix.kapdiya.btd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows the news picture whose URL arrives in the "single_item_news_image_final" extra.
 */
public class NewsImageView extends AppCompatActivity {

    /**
     * The camera icon serves all three placeholder states set below.
     */
    int loader = R.drawable.ic_menu_camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_image_view);

        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).build());
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).showImageForEmptyUri(loader).showImageOnFail(loader)
                .showImageOnLoading(loader).build();

        // Null when the extra is missing, a case showImageForEmptyUri covers with the placeholder.
        String image = getIntent().getStringExtra("single_item_news_image_final");
        ImageLoader.getInstance().displayImage(image, (ImageView) findViewById(R.id.news_image), options);
    }
}
