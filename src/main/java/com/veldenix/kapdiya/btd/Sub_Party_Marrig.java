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
 * Shows directory members of category "17", fetched from the server, in a list built by
 * ListViewAdapter1.
 */
public class Sub_Party_Marrig extends Fragment{
    ProgressDialog mProgressDialog;
    private static final String TAG_SUCCESS = "success";
    static String TAG_RESULTS = "Images";
    // JSON Node names
    static String TAG_NAME = "me_name";
    static String TAG_PHNO = "me_phno";
    static String TAG_EMAIL = "me_email";
    static String TAG_ADDRESS = "me_address";
    static String TAG_CAT_ID = "cat_id";
    static String TAG_DESC = "me_desc";
    static String TAG_IMG = "me_image";
   View view;
    // Declare Variables
    JSONObject jsonobject;
    JSONArray jsonarray;
    ListView listview;
    ListViewAdapter1 listadapter;
    ArrayList<HashMap<String, String>> arraylist;
    String img;
    String g;
    /**
     * Category id sent with the request and used to filter the returned rows.
     */
    String cat = "17";
    private static String url_profile = "http://directory.example/mybtd/fetchmember.php";
    JSONParser jParser = new JSONParser();
    /**
     * Parallel lists read by ListViewAdapter1; entries at one index belong to one member.
     */
    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> itemphonenumber = new ArrayList<String>();
    ArrayList<String> itememail = new ArrayList<String>();
    ArrayList<String> itemaddress = new ArrayList<String>();
    ArrayList<String> itemcid = new ArrayList<String>();
    ArrayList<String> itemdescription = new ArrayList<String>();
    ArrayList<String> itemimage = new ArrayList<String>();

    /**
     * A download starts on every inflation; the view is returned empty and filled in
     * onPostExecute.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sub_party_marrigehall, container, false);
        getActivity().setTitle("Party Hall");

        // Execute DownloadJSON AsyncTask
        new DownloadJSON().execute();
        return view;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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

        /**
         * Runs on the UI thread before doInBackground, so the dialog is already showing during the
         * request.
         */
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
         * Runs off the UI thread. Any failure stops parsing with a message, keeping rows added so
         * far.
         */
        @Override
        protected Void doInBackground(Void... args) {

            try {


                // Create an array
                arraylist = new ArrayList<HashMap<String, String>>();


                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair(TAG_CAT_ID, cat));

                // HTTP Get
                JSONObject json = jParser.makeHttpRequest(url_profile,
                        "GET", params);
                // Parsed from a string; a non-numeric value throws and no rows are added.
                Integer success = Integer.parseInt(json.getString(TAG_SUCCESS));
                Log.d("success", json.toString());

                // Only 0 and 1 are handled; other values leave the lists unchanged.
                if (success == 0) {

                    // Shown by onPostExecute, on the UI thread that the Snackbar needs.
                    message = "Not Data Found";
                }
                if (success == 1) {
                    // Locate the JSONArray
                    JSONArray results = json.getJSONArray(TAG_RESULTS);

                    for (int i = 0; i < results.length(); i++) {
                        jsonobject = results.getJSONObject(i);
                        // Rows from other categories are skipped; the match on "17" ignores case.
                        if (jsonobject.getString(TAG_CAT_ID).equalsIgnoreCase(cat)) {
                            itemname.add(jsonobject.getString(TAG_NAME));
                            itemphonenumber.add(jsonobject.getString(TAG_PHNO));
                            itememail.add(jsonobject.getString(TAG_EMAIL));
                            itemaddress.add(jsonobject.getString(TAG_ADDRESS));
                            itemcid.add(jsonobject.getString(TAG_CAT_ID));
                            itemdescription.add(jsonobject.getString(TAG_DESC));

                            // Relative image names are joined to the member folder path, e.g.
                            // "c.jpg" becomes that path plus "c.jpg".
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

        @Override
        protected void onPostExecute(Void args) {
            // The user left before the download finished: the fragment has no view to fill.
            if (getView() == null) {
                return;
            }

            // Locate the listview
            listview = (ListView) getActivity().findViewById(R.id.dr_clinic_listview);

            // Pass the results into ListViewAdapter1
            listadapter = new ListViewAdapter1(getActivity(), itemname, itemphonenumber, itememail, itemaddress, itemcid, itemdescription, itemimage);
            // Set the adapter to the ListView
            listview.setAdapter(listadapter);
            // Closed after the adapter is set, including when no rows were loaded.
            mProgressDialog.dismiss();
            if (message != null) {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
            }
        }

    }
}
