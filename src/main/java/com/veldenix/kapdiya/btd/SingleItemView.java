/*
 * Shows one directory entry, built entirely from string extras on the launching intent: the name
 * becomes the toolbar title, and the phone number, email, address and description fill text views.
 * The image extra is a URL that the Universal Image Loader singleton fetches into the profile
 * picture. It uses memory and disk caches and shows the camera icon while loading, on an empty URL
 * and on failure.
 */
package com.veldenix.kapdiya.btd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class SingleItemView extends AppCompatActivity {

    int loader = R.drawable.ic_menu_camera;
    TextView single_item_number,single_item_email,single_item_address,single_item_description;
    ImageView single_item_propic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_item_view);

        // Get the intent that started this activity
        Intent intent = getIntent();

// Set up the ImageLoader
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this).build();
        // ImageLoader is a process-wide singleton, so this call shares its configuration with
        // every other screen that uses it.
        ImageLoader.getInstance().init(config);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // resetViewBeforeLoading clears any earlier bitmap, and the loader drawable fills the
        // three cases where no image is ready.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading(true)
                .showImageForEmptyUri(loader)
                .showImageOnFail(loader)
                .showImageOnLoading(loader).build();

// Get intent data
        String name = intent.getStringExtra("single_item_name");
        // getStringExtra returns null for any key the caller did not put on the intent.
        String number = intent.getStringExtra("single_item_phonenumber");
        String email = intent.getStringExtra("single_item_email");
        String address = intent.getStringExtra("single_item_address");
        String description = intent.getStringExtra("single_item_description");
        String image = intent.getStringExtra("single_item_image");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar is made the action bar first, so the title set here shows up on it.
        setTitle(name);
// Locate the TextViews
        single_item_number = (TextView) findViewById(R.id.single_item_number);
        single_item_email = (TextView) findViewById(R.id.single_item_email);
        single_item_address = (TextView) findViewById(R.id.single_item_address);
        single_item_description = (TextView) findViewById(R.id.single_item_description);

// Locate the ImageView
        single_item_propic = (ImageView) findViewById(R.id.single_item_propic);

// Set results to the TextViews, "N/A" for missing values


        if (!(email == null||email.equals(""))){
            // An email that is null or "" both show "N/A"; for example, an extra of "" gives
            // "N/A".
            single_item_email.setText(email);
        }else {
            single_item_email.setText("N/A");
        }
        if (!(address == null||address.equals(""))){
            single_item_address.setText(address);
        }else {
            single_item_address.setText("N/A");
        }
        if (!(description == null||description.equals(""))) {
            single_item_description.setText(description);
        }else {
            single_item_description.setText("N/A");
        }
        // The phone number has no fallback; a null extra leaves the text view empty instead of
        // showing "N/A".
        single_item_number.setText(number);

// Load the image into the ImageView

        imageLoader.displayImage(image, single_item_propic, options);

    }
}
