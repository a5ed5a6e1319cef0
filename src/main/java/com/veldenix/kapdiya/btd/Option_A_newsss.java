/*
 * Lets the user submit a news item: a title, a description, a source and one gallery picture are
 * collected and posted to the add-news endpoint. onCreate requests an interstitial ad and shows it
 * as soon as it loads. Tapping the image view opens the gallery picker, and onActivityResult
 * resolves the chosen file, previews it and keeps it as Base64 text in encodedString along with
 * its file name. The submit button checks the three text fields, then registerUser and register
 * send all five values from a background task. On success, HomeActivity is opened.
 */
package com.veldenix.kapdiya.btd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.veldenix.kapdiya.mylibrary.MaterialEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

public class Option_A_newsss extends AppCompatActivity{
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private MaterialEditText edne_title,edne_desc,edne_source;
    private  Button newssubmitbtn;
    private InterstitialAd interstitial;
    private boolean interstitialCanceled = false;
    private ImageView newspicimgview;
    /**
     * Request code for the gallery pick; onActivityResult compares against it to recognise this
     * picker's result.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    private static int LOAD_IMAGE_RESULTS = 1;
    Intent i;
    Bitmap bitmap;
    /**
     * encodedString and fileName stay null until a picture has been decoded, and register refuses
     * to send while encodedString is null.
     */
    String picturePath = null, fileurl = null,encodedString,fileName;

    /******ADD_NEWS URL*******/
    private static final String ADDNEWS_URL="\n" +
            "http://app-server.example/mybtd/addnews.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_option__add__news);
        newspicimgview = (ImageView)findViewById(R.id.news_photo);
        edne_title = (MaterialEditText)findViewById(R.id.etnewstitle);
        edne_desc = (MaterialEditText)findViewById(R.id.etdescription);
        edne_source = (MaterialEditText)findViewById(R.id.etsourcenews);
        newssubmitbtn = (Button)findViewById(R.id.btnnewsubmit);

        // The ad is loaded each time the activity is created and shown from onAdLoaded, whatever
        // the user is doing at that moment.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AD_UNIT_ID);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }

            // A failed load is ignored; the form works the same without the ad.
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });

        interstitial.loadAd(new AdRequest.Builder().build());
        newspicimgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageFromGallery();

            }

        });

        newssubmitbtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Inputs are trimmed and lowercased before the checks, so a field holding
                        // only spaces counts as empty, and "Breaking News" becomes "breaking
                        // news".
                        String title = edne_title.getText().toString().trim().toLowerCase();
                        String descripation = edne_desc.getText().toString().trim().toLowerCase();
                        String source = edne_source.getText().toString().trim().toLowerCase();

                        // Fields are checked in the order title, description, source, and only the
                        // first empty one is reported. The picture is checked later, in register.
                        if (!title.equals(null) && !title.equals("")) {

                            if (!descripation.equals(null) && !descripation.equals("")) {

                                if(!source.equals("") && !source.equals(null)){

                                    registerUser();
                                }else
                                {
                                    Toast.makeText(getApplicationContext(),"Please Enter Your Source", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(),"Please Enter Your Descripation",Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(),"Please Enter Your Title",Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );

    }

    /**
     * Reads the fields again instead of reusing the checked values; they go through the same trim
     * and lowercase, so they match what was validated.
     */
    private void registerUser() {
        String title = edne_title.getText().toString().trim().toLowerCase();
        String descripation = edne_desc.getText().toString().trim().toLowerCase();
        String source = edne_source.getText().toString().trim().toLowerCase();

        register(title,descripation,source,encodedString,fileName);
    }

    private void register(String title, String descripation, String source, String encodedString, String fileName) {
        // A local AsyncTask, so the POST runs off the UI thread while the dialog and toasts run on
        // it.
        class RegisterUser extends AsyncTask<String, Void, String> {
            ProgressDialog loading;
            RegisterUserClass ruc = new RegisterUserClass();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is indeterminate and cancelable, so the user can close it while the
                // request is still running.
                loading = ProgressDialog.show(Option_A_newsss.this,"Please Wait",null,true,true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // The dialog is closed before either outcome is shown.
                loading.dismiss();
                // A request that failed keeps the user on the form, with what was entered.
                if (s == null) {
                    Toast.makeText(getApplicationContext(),"Add News Failed....",Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(getApplicationContext(),"Add News Successfully....",Toast.LENGTH_LONG).show();
                Intent i  = new Intent(Option_A_newsss.this,HomeActivity.class);
                startActivity(i);
            }

            @Override
            protected String doInBackground(String... params) {
                // The keys are the form field names sent to the server. The params indices 0 to 4
                // must follow the argument order of the execute call below.
                HashMap<String,String> data = new HashMap<String,String>();
                data.put("ne_title",params[0]);
                data.put("ne_desc",params[1]);
                data.put("ne_source",params[2]);
                data.put("ne_image",params[3]);
                data.put("filename",params[4]);



                // The returned string goes to onPostExecute, where null is taken as failure.
                String result = ruc.sendPostRequest(ADDNEWS_URL,data);

                return result;
            }
        }

        RegisterUser ru = new RegisterUser();
        // Nothing is sent without a picture: the user is asked to pick one and the task is never
        // started.
        if (encodedString == null) {
            Toast.makeText(getApplicationContext(), "Please Tap Picture Icon And Select Picture", Toast.LENGTH_LONG).show();
        } else {
            ru.execute(title, descripation, source, encodedString, fileName);
        }
    }


    public void selectImageFromGallery() {
        // ACTION_PICK on the external images collection returns the chosen image as a content URI
        // in the result data.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a completed pick from this request that carries data. A cancelled pick
        // leaves any earlier picture and its encoding in place.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {

            Uri selectedImage = data.getData();
            // MediaStore.Images.Media.DATA is the column that holds the image's file system path.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // A picture with no row or no file path, as a cloud provider gives, is not taken.
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // moveToFirst is false on an empty cursor, which gives a null path and stops the
            // method below.
            picturePath = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (picturePath == null) {
                return;
            }

            Log.d("Value", picturePath);
            File file = new File(picturePath);
            fileName = file.getName();
            String[] split = picturePath.split("/");

            // Keeps the text after the last slash, so "/sdcard/DCIM/a.jpg" gives "a.jpg".
            fileName = split[split.length - 1];
            Bitmap yourSelectedImage = BitmapFactory.decodeFile(picturePath);
            // A file that is no picture decodes to null and is not taken.
            if (yourSelectedImage == null) {
                return;
            }
            newspicimgview.setImageBitmap(yourSelectedImage);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An inSampleSize of 1 decodes at full resolution, so a second full-size bitmap is
            // held in the bitmap field for encoding.
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(picturePath, options);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 50 has no effect, and a large photo gives a
            // large byte array.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT wraps the output with line breaks; this string is posted as ne_image.
            encodedString = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
    }
}
