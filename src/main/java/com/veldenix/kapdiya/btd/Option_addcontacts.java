/*
 * Collects a new directory listing and posts it from a background task: name, phone, email,
 * address, description, a category chosen from a spinner and one gallery picture. An interstitial
 * ad is requested in onCreate and shown as soon as it loads. A double tap on the picture opens the
 * gallery, and onActivityResult keeps the chosen picture as Base64 text in encodedString with its
 * file name in fileName. The submit button checks name, phone and category. registerUser then
 * reads every field again, and register sends all eight values once a picture has been taken. A
 * non-null reply opens HomeActivity.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.veldenix.kapdiya.mylibrary.MaterialEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Option_addcontacts extends AppCompatActivity {

    private ImageView propic;
    private EditText etname1;
    private MaterialEditText etname,etphonenumber,etemail,etaddress,etdescription;
    private Button submit;
    private Spinner spinner;
    /**
     * valid_email holds the email text after a passing check and null after a failing one; only
     * Is_Valid_Email writes it.
     */
    String valid_email,valid_name;

    private static int LOAD_IMAGE_RESULTS = 1;
    String picturePath = null;
    String fileurl = null;
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Base64 text of the last picture taken, shared between onActivityResult and register; it
     * stays null until a pick passes every check, and no send happens while it is null.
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
    private boolean interstitialCanceled = false;

    private static final String ADDCONTACT_URL = "http://directory.example/mybtd/newmember.php";

    /**
     * The constant AD_UNIT_ID.
     */
    private static final String AD_UNIT_ID ="YOUR_AD_UNIT_ID";
    /**
     * The interstitial ad.
     */
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option_add_contacts);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        spinner = (Spinner) findViewById(R.id.spinner);
        propic = (ImageView) findViewById(R.id.propic);
        etname = (MaterialEditText) findViewById(R.id.etname);
        etphonenumber = (MaterialEditText) findViewById(R.id.etphonenumber);
        etemail = (MaterialEditText) findViewById(R.id.etemail);
        etaddress = (MaterialEditText) findViewById(R.id.etaddress);
        etdescription = (MaterialEditText) findViewById(R.id.etdescription);
        submit = (Button) findViewById(R.id.submit);

        /*Interstitial Ad.............*/
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AD_UNIT_ID);
        // The ad is shown from onAdLoaded, so it appears over the form whenever the single load
        // requested below finishes.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }

            // A failed load is ignored and the form works without the ad.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());


        // Runs after every edit, deletions included, so the error shows while an address is still
        // being typed.
        etemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence arg0, final int arg1, final int arg2, final int arg3) {  }
            @Override
            public void beforeTextChanged(final CharSequence arg0, final int arg1,final int arg2, final int arg3) { }
            @Override
            public void afterTextChanged(final Editable arg0) {
                Is_Valid_Email(etemail);
            }
        });

        // List order sets the category id that is sent: cat_id is the position in this list, so
        // Bank at position 8 sends 8. Position 0 is a prompt that submit refuses, and inserting an
        // entry shifts the id of every later one.
        List<String> categories = new ArrayList<String>();
        categories.add("Select Category");
        categories.add("Doctors & Clinics");
        categories.add("Hospitals & Labs");
        categories.add("Medical Stores");
        categories.add("School & Colleges");
        categories.add("Stationery");
        categories.add("Tution Classes");
        categories.add("Training");
        categories.add("Bank");
        categories.add("Post Office");
        categories.add("Insurance");
        categories.add("News & Media");
        categories.add("Property Broker");
        categories.add("Share Broker");
        categories.add("Tailors");
        categories.add("Photo Studio");
        categories.add("Carpenter");
        categories.add("Party & Marriage Hall");
        categories.add("Plumber");
        categories.add("Hair Salon");
        categories.add("Ceramic & Sanitary");
        categories.add("All New Fashion");
        categories.add("Furniture House");
        categories.add("Gift Cards & Toys");
        categories.add("Handicrafts & Arts");
        categories.add("Groceries Store");
        categories.add("CAB");
        categories.add("Tours & Travels");
        categories.add("Restaurant");
        categories.add("Computet Dealer");
        categories.add("Home Appliance");
        categories.add("Mobile Store");
        categories.add("Bakery");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, categories);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Nothing is stored on selection; submit and registerUser read the position straight
            // from the spinner.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The gallery opens only on a second tap within one second
        propic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: taps at 0 ms and 600 ms open the picker, but the first tap's reset
                // clears the flag at 1000 ms, so a tap at 1200 ms only sets it again.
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



        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These checks read the raw text, so a name or phone of only spaces passes here
                // and is sent empty after registerUser trims it; email, address and description
                // are not checked.
                String name = etname.getText().toString();
                String phonenumber = etphonenumber.getText().toString();

                String address = etaddress.getText().toString();
                String email = etemail.getText().toString();

                // Position 0 is the Select Category prompt, so any other entry is needed; the
                // position is turned into text because it travels as a string form field.
                int category = spinner.getSelectedItemPosition();
                String cate = Integer.toString(category);
                String description = etdescription.getText().toString();


                if (name.equals(null)|| name.equals("")) {
                    Toast.makeText(Option_addcontacts.this.getApplicationContext(),"Please Enter Your Name",Toast.LENGTH_LONG).show();
                }
                else if(phonenumber.equals("")|| phonenumber.equals(null)) {
                    Toast.makeText(Option_addcontacts.this.getApplicationContext(),"Please Enter Your Phone No",Toast.LENGTH_LONG).show();
                }
                 else if(cate.equals(String.valueOf(0))) {
                    Toast.makeText(Option_addcontacts.this.getApplicationContext(),"Please Select Category",Toast.LENGTH_LONG).show();
                }
                else {

                    registerUser();
                }
            }
        });
    }

    public void Is_Valid_Email(EditText edt) {
        if(edt.getText().toString() == null) {
            edt.setError("Invalid Email Address");
            valid_email = null;
        }
        else if(isEmailValid(edt.getText().toString()) == false) {
            edt.setError("Invalid Email Address");
            valid_email = null;
        }
        else {
            valid_email = edt.getText().toString();
        }
    }

    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }



    private void registerUser() {

        // Sent values are trimmed and lowercased, email included, unlike the raw text the click
        // handler checked; the category goes as its spinner position.
        String name = etname.getText().toString().trim().toLowerCase();
        String phonenumber = etphonenumber.getText().toString().trim().toLowerCase();
        String address = etaddress.getText().toString().trim().toLowerCase();
        String email = etemail.getText().toString().trim().toLowerCase();
        int category = spinner.getSelectedItemPosition();
        String cate = Integer.toString(category);
        String description = etdescription.getText().toString().trim().toLowerCase();
        register(name, phonenumber, email, address, cate, description, encodedString, fileName);
    }

    private void register(String name, String phonenumber, String email, String address, String cate, String description, String encodedString, String fileName) {
        class RegisterUser extends AsyncTask<String, Void, String> {

            ProgressDialog loading;
            RegisterUserClass ruc = new RegisterUserClass();


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate dialog the user may cancel; it is dismissed at the start of
                // onPostExecute, before the reply is examined.
                loading = ProgressDialog.show(Option_addcontacts.this, "Please Wait", null, true, true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                // A request that failed keeps the user on the form, with what was entered.
                if (s == null) {
                    Toast.makeText(getApplicationContext(),"Add Contacts Failed....", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(getApplicationContext(),"Add Contacts Successfully....", Toast.LENGTH_LONG).show();
                // Any non-null reply counts as success, whatever its text; this activity is not
                // finished, so it stays under HomeActivity.
                Intent i = new Intent(Option_addcontacts.this, HomeActivity.class);
                startActivity(i);
            }

            @Override
            protected String doInBackground(String... params) {
                // Keys are the form fields the server reads; params arrive in the order of the
                // execute call: name, phone, email, address, category, description, image, file
                // name.
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("me_name", params[0]);
                data.put("me_phno", params[1]);
                data.put("me_email", params[2]);
                data.put("me_address", params[3]);
                data.put("cat_id", params[4]);
                data.put("me_desc", params[5]);
                data.put("me_image", params[6]);
                data.put("filename", params[7]);

                // Blocking call on the worker thread; its result reaches onPostExecute unchanged,
                // where null means the send failed.
                String result = ruc.sendPostRequest(ADDCONTACT_URL, data);

                return result;
            }
        }
        RegisterUser ru = new RegisterUser();
        // A missing picture stops the send before the task starts, so neither the dialog nor a
        // request happens.
        if (encodedString == null) {
            Toast.makeText(getApplicationContext(), "Please Tap Picture Icon And Select Picture", Toast.LENGTH_LONG).show();
        } else {
            ru.execute(name, phonenumber, email, address, cate, description, encodedString, fileName);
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
            // An empty cursor yields a null path and the return below; encodedString and fileName
            // then still hold any earlier picture, which a submit would send.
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
            propic.setImageBitmap(yourSelectedImage);

            // The file is decoded a second time at full size, inSampleSize 1, for upload, apart
            // from the bitmap shown in the view.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(picturePath, options);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // The bytes are then Base64 text with Base64.DEFAULT, which wraps output into lines,
            // so encodedString contains newline characters.
            byte[] b = stream.toByteArray();

            // Encode Image to String
            encodedString = Base64.encodeToString(b, Base64.DEFAULT);


        }
    }
}
