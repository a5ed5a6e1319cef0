/*
 * Lets a user post a news item made of a title, a description, a source and one picture from the
 * gallery. A double tap on the picture opens the picker. onActivityResult then reads the chosen
 * file, shows it, and keeps it as Base64 text in encodedString with its name in fileName. The
 * submit button checks the three text fields, then registerUser reads them again and register
 * sends all five values as a POST from a background task. Nothing is sent until a picture has been
 * taken, and a non-null reply moves the user to HomeActivity.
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
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.veldenix.kapdiya.mylibrary.MaterialEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

public class Option_News extends AppCompatActivity {

    private ImageView newspicimgview;
    private MaterialEditText edne_title, edne_desc, edne_source;
    private Button newssubmitbtn;

    private static int LOAD_IMAGE_RESULTS = 1;
    String picturePath = null;
    String fileurl = null;
    /**
     * Request code for the gallery pick; onActivityResult acts on a result only when its code
     * equals this value.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Base64 text of the last picture taken, shared between onActivityResult and register; it
     * stays null until a pick passes every check, and register sends nothing while it is null.
     */
    String encodedString;
    String fileName;
    Bitmap bitmap;
    Intent i;

    /**
     * Set by a tap on the picture and cleared by a reset posted one second later; a tap that finds
     * it set opens the gallery.
     */
    private boolean pictureTappedOnce = false;

    private static final String ADDNEWS_URL = "\n" +
            "http://directory.example/mybtd/addnews.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option__add__news);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        newspicimgview = (ImageView)findViewById(R.id.news_photo);
        edne_title = (MaterialEditText)findViewById(R.id.etnewstitle);
        edne_desc = (MaterialEditText)findViewById(R.id.etdescription);
        edne_source = (MaterialEditText)findViewById(R.id.etsourcenews);

        newssubmitbtn = (Button)findViewById(R.id.btnnewsubmit);

        // The gallery opens only on a second tap within one second
        newspicimgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap at 0 ms sets the flag, and a tap at 600 ms finds it set and opens
                // the picker; the first tap's reset clears it at 1000 ms, so a tap at 1200 ms
                // opens nothing.
                if (pictureTappedOnce) {
                    selectImageFromGallery();
                }
                pictureTappedOnce = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pictureTappedOnce=false;
                    }
                }, 1000);
            }
        });


        newssubmitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are trimmed and lowercased before the checks, so a field of only spaces
                // counts as empty; registerUser repeats the same reads for sending.
                String ne_title = edne_title.getText().toString().trim().toLowerCase();
                String ne_desc = edne_desc.getText().toString().trim().toLowerCase();
                String ne_source = edne_source.getText().toString().trim().toLowerCase();

                // Only the first empty field, in the order title, description, source, gets a
                // toast; register is reached only when all three hold text.
                if (ne_title.equals(null)|| ne_title.equals("")) {
                    Toast.makeText(Option_News.this.getApplicationContext(),"Please Enter Your Title",Toast.LENGTH_LONG).show();
                }
                else if(ne_desc.equals(null)|| ne_desc.equals("")) {
                    Toast.makeText(Option_News.this.getApplicationContext(),"Please Enter Your Descripation",Toast.LENGTH_LONG).show();
                }
                else if(ne_source.equals("")|| ne_source.equals(null)) {
                    Toast.makeText(Option_News.this.getApplicationContext(),"Please Enter Your Source",Toast.LENGTH_LONG).show();
                }else {

                    registerUser();
                }
            }
        });
    }

    private void registerUser() {

        String ne_title = edne_title.getText().toString().trim().toLowerCase();
        String ne_desc = edne_desc.getText().toString().trim().toLowerCase();
        String ne_source = edne_source.getText().toString().trim().toLowerCase();
        register(ne_title, ne_desc, ne_source, encodedString, fileName);
    }

    private void register(String ne_title, String ne_desc, String ne_source, String encodedString, String fileName) {
        // Declared inside register so its callbacks can reach the activity for toasts and
        // navigation; doInBackground runs on a worker thread, the other callbacks on the main
        // thread.
        class RegisterUser extends AsyncTask<String, Void, String> {

            ProgressDialog loading;
            RegisterUserClass ruc = new RegisterUserClass();


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(Option_News.this, "Please Wait", null, true, true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                // A request that failed keeps the user on the form, with what was entered.
                if (s == null) {
                    Toast.makeText(getApplicationContext(),"Add News Failed....", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(getApplicationContext(),"Add News Successfully....", Toast.LENGTH_LONG).show();
                // Any non-null reply counts as success, whatever its text; this activity is not
                // finished, so it stays under HomeActivity on the back stack.
                Intent i = new Intent(Option_News.this, HomeActivity.class);
                startActivity(i);
            }

            @Override
            protected String doInBackground(String... params) {
                // Keys are the form fields the server reads; params must come in the order title,
                // description, source, image, file name, as the execute call below passes them.
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("ne_title", params[0]);
                data.put("ne_desc", params[1]);
                data.put("ne_source", params[2]);
                data.put("ne_image", params[3]);
                data.put("filename", params[4]);

                // Blocking call on the worker thread; its result reaches onPostExecute unchanged,
                // where null means the send failed.
                String result = ruc.sendPostRequest(ADDNEWS_URL, data);

                return result;
            }
        }
        RegisterUser ru = new RegisterUser();
        // A missing picture stops the send before the task starts, so neither the dialog nor a
        // request happens.
        if (encodedString == null) {
            Toast.makeText(getApplicationContext(), "Please Tap Picture Icon And Select Picture", Toast.LENGTH_LONG).show();
        } else {
            ru.execute(ne_title, ne_desc, ne_source, encodedString, fileName);
        }
    }

    public void selectImageFromGallery() {
        // Create intent to Open Image applications like Gallery, Google Photos
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Start the Intent
        startActivityForResult(i, RESULT_LOAD_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When an Image is picked
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            // Get the Image from data

            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // A picture with no row or no file path, as a cloud provider gives, is not taken.
            if (cursor == null) {
                return;
            }
            // Move to first row
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // An empty cursor yields a null path and the return below; picturePath is then null
            // while encodedString and fileName still hold any earlier picture, which a submit
            // would send.
            picturePath = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (picturePath == null) {
                return;
            }
            Log.d("Value", picturePath);

            File file = new File(picturePath);
            fileName = file.getName();

            // fileName ends as the text after the last slash, so a path ending in /DCIM/a.jpg
            // gives a.jpg.
            String[] split = picturePath.split("/");
            fileName = split[split.length - 1];

            // Set the Image in ImageView
            Bitmap yourSelectedImage = BitmapFactory.decodeFile(picturePath);
            // A file that is no picture decodes to null and is not taken.
            if (yourSelectedImage == null) {
                return;
            }
            newspicimgview.setImageBitmap(yourSelectedImage);

            // The file is decoded a second time at full size, inSampleSize 1, for upload, apart
            // from the bitmap already placed in the view.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(picturePath, options);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // Base64.DEFAULT wraps its output into lines, so encodedString contains newline
            // characters.
            byte[] b = stream.toByteArray();

            // Encode Image to String
            encodedString = Base64.encodeToString(b, Base64.DEFAULT);

        }
    }

}
