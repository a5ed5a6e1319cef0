package com.veldenix.kapdiya.btd;

import android.app.Fragment;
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
 * Lists the members of one category, fetched in the background and shown through ListViewAdapter1.
 */
public class Sub_Furniture_Ho extends Fragment {
    /**
     * Category id. It is sent as cat_id and also used to keep only returned rows whose cat_id
     * matches it, ignoring case.
     */
    String cat="22";
    // Progress Dialog
    ProgressDialog mProgressDialog;
    JSONParser jParser = new JSONParser();
    View view;
    JSONArray jsonarray;
    JSONObject jsonobject;
    ListView listview;
    ListViewAdapter1 listadapter;
    /**
     * Parallel lists: index i of each list is the same member, so each kept row adds one entry to
     * all seven, in adapter order.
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
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.sub_furniture_house, container, false);
        getActivity().setTitle("Furniture House");
        // A download starts on every view creation; the list is bound in onPostExecute.
        new DownloadJSON().execute();
        return view;
    }
    /**
     * Only the default state is saved, so downloaded rows are not kept across recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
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
         * Any exception is caught below, leaving the rows already added. This covers a failed
         * request, a missing key or a non-numeric success.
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
                            // Image URL is the member folder plus the me_image file name, e.g.
                            // "a.jpg" gives ".../member/a.jpg".
                            img = "http://directory.example/mybtd/member/";
                            itemimage.add(img + jsonobject.getString(TAG_IMG));
                        }
                    }

                }

            } catch (Exception e){
                // The download failed: the user is told, over any rows that came before.
                message = "Loading Failed";
            }
            return null;
        }


        /**
         * Runs after doInBackground whatever its outcome, so the dialog is always dismissed and
         * the lists may be empty. The lookup uses dr_clinic_listview through the activity, so the
         * attached layout must hold a ListView with that id.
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
            listadapter = new ListViewAdapter1(getActivity(),itemname,itemphonenumber,
                    itememail,itemaddress,itemcid,itemdescription, itemimage);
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
