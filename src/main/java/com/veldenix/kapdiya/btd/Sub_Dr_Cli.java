package com.veldenix.kapdiya.btd;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the members of one category. They are fetched from the server in the background and shown
 * through ListViewAdapter1.
 */
public class Sub_Dr_Cli extends Fragment {

    /**
     * Category id. It is sent as the cat_id query value and is also used to keep only the returned
     * rows whose cat_id matches it, ignoring case.
     */
    String cat="1";
    // Progress Dialog
    ProgressDialog mProgressDialog;
    JSONParser jParser = new JSONParser();
    android.support.v4.app.Fragment fragment;
    View view;
    FragmentManager fragmentManager;
    // Declare Variables

    JSONArray jsonarray;
    JSONObject jsonobject;
    ListView listview;
    ListViewAdapter1 listadapter;
    /**
     * Parallel lists: index i of every list describes the same member. Each kept row adds one
     * entry to all seven lists, in the order the adapter takes them.
     */
    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> itemphonenumber = new ArrayList<String>();
    ArrayList<String> itememail = new ArrayList<String>();
    ArrayList<String> itemaddress = new ArrayList<String>();
    ArrayList<String> itemcid = new ArrayList<String>();
    ArrayList<String> itemdescription = new ArrayList<String>();
    ArrayList<String> itemimage = new ArrayList<String>();
    String g,img;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.sub_dr_clinic, container, false);
        getActivity().setTitle("Dr And Clinic");
        // A download starts on every view creation; the list is bound later in onPostExecute.
        new DownloadJSON().execute();
        return view;
    }
    private static final String TAG_SUCCESS = "success";

    private static String url_profile = "http://directory.example/mybtd/fetchmember.php";


    static String TAG_RESULTS="Images";
    static String TAG_NAME="me_name";
    static String TAG_PHNO="me_phno";
    static String TAG_EMAIL="me_email";
    static String TAG_ADDRESS="me_address";
    static String TAG_CAT_ID="cat_id";
    static String TAG_DESC="me_desc";
    static String TAG_IMG="me_image";

    ArrayList<HashMap<String, String>> arraylist;


    /**
     * Only the default state is saved, so downloaded rows are not kept when the fragment is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
    }

    // The loading dialog closes with the view, also when the download has not finished.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mProgressDialog.dismiss();
    }

    // DownloadJSON AsyncTask
    private class DownloadJSON extends AsyncTask<Void, Void, Void> {
        // What the user is told once the download is over, if anything.
        String message;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new download replaces the rows of an earlier one instead of adding to them.
            itemname.clear();
            itemphonenumber.clear();
            itememail.clear();
            itemaddress.clear();
            itemcid.clear();
            itemdescription.clear();
            itemimage.clear();
            // Create a progressdialog
            mProgressDialog = new ProgressDialog(getActivity());
            // Set progressdialog title
            mProgressDialog.setTitle("Please Wait");
            // Set progressdialog message
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();


        }

        /**
         * Any exception is caught below, leaving the lists with the rows already added. This
         * covers a failed request, a missing key or a non-numeric success value.
         */
        @Override
        protected Void doInBackground(Void... args) {
            // Create an array

            try {

                arraylist = new ArrayList<HashMap<String, String>>();

                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair(TAG_CAT_ID, cat));
                // getting member details by making HTTP request
                // Note that member details url will use GET request
                JSONObject json = jParser.makeHttpRequest(url_profile, "GET", params);

                // Checking for SUCCESS TAG
                int success = Integer.parseInt(json.getString(TAG_SUCCESS));
                Log.d(TAG_SUCCESS, json.toString());
                // A value of 0 shows a message, 1 reads the rows, and any other value adds
                // nothing.
                if (success == 0) {
                    // Shown by onPostExecute, on the UI thread that the Snackbar needs.
                    message = "Not Data Found";
                }
                if (success == 1) {
                    // Getting Array of members
                    JSONArray results = json.getJSONArray(TAG_RESULTS);
                    // read json data

                    // looping through all members, keeping those of this category
                    for (int i = 0; i < results.length(); i++) {
                        jsonobject = results.getJSONObject(i);
                        // Rows of other categories are skipped even when the server returns them.
                        if (jsonobject.getString(TAG_CAT_ID).equalsIgnoreCase(cat)) {

                        itemname.add(jsonobject.getString(TAG_NAME));
                        itemphonenumber.add(jsonobject.getString(TAG_PHNO));
                        itememail.add(jsonobject.getString(TAG_EMAIL));
                        itemaddress.add(jsonobject.getString(TAG_ADDRESS));
                        itemcid.add(jsonobject.getString(TAG_CAT_ID));
                        itemdescription.add(jsonobject.getString(TAG_DESC));
                        // Image URL is the member folder plus the me_image file name, e.g. "a.jpg"
                        // gives ".../member/a.jpg".
                        img = "http://directory.example/mybtd/member/";
                        itemimage.add(img + jsonobject.getString(TAG_IMG));
                      }
                    }

                }

            } catch (Exception e) {
                // The download failed: the user is told, over any rows that came before.
                message = "Loading Failed";
            }
            return null;
        }


        /**
         * Runs after doInBackground whatever its outcome, so the adapter is bound, possibly to
         * empty lists, and the dialog is always dismissed, here or with the view. The list is found
         * through the activity, and only while this fragment's view is there.
         */
        @Override
        protected void onPostExecute(Void result) {
            // The user left before the download finished: the fragment has no view to fill.
            if (getView() == null) {
                return;
            }
            // Locate the listview
            listview = (ListView) getActivity().findViewById(R.id.dr_clinic_listview);
            // Pass the results into ListViewAdapter1
            listadapter = new ListViewAdapter1(getActivity(),itemname,itemphonenumber, itememail,itemaddress,
                    itemcid,itemdescription, itemimage);
            // Binds the Adapter to the ListView
            listview.setAdapter(listadapter);
            // Close the progressdialog


            mProgressDialog.dismiss();
            if (message != null) {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
