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
 * Lists the members of category cat fetched from url_profile and shows them through
 * ListViewAdapter1.
 */
public class Sub_Plu extends Fragment {
    private static final String TAG_SUCCESS = "success";
    static String TAG_RESULTS = "Images";
    static String TAG_NAME = "me_name";
    static String TAG_PHNO = "me_phno";
    static String TAG_EMAIL = "me_email";
    static String TAG_ADDRESS = "me_address";
    static String TAG_CAT_ID = "cat_id";
    static String TAG_DESC = "me_desc";
    static String TAG_IMG = "me_image";
    private static String url_profile = "http://members.example/mybtd/fetchmember.php";
    View view;
    /**
     * Sent as the cat_id request parameter and also matched against each returned row.
     */
    String cat = "18";
    ListView listview;
    ListViewAdapter1 listadapter;
    ProgressDialog mProgressDialog;
    JSONParser jParser = new JSONParser();
    JSONArray jsonarray;
    JSONObject jsonobject;
    /**
     * Each matching row adds one entry to all seven lists in the same order, so one index means
     * one member.
     */
    ArrayList<String> itemname = new ArrayList<>();
    ArrayList<String> itemphonenumber = new ArrayList<>();
    ArrayList<String> itememail = new ArrayList<>();
    ArrayList<String> itemaddress = new ArrayList<>();
    ArrayList<String> itemcid = new ArrayList<>();
    ArrayList<String> itemdescription = new ArrayList<>();
    ArrayList<String> itemimage = new ArrayList<>();


    String g, img;
    ArrayList<HashMap<String, String>> arraylist;
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sub_plumber,container, false);
        getActivity().setTitle("Plumber");
        // Execute DownloadJSON AsyncTask
        new DownloadJSON().execute();


        return view;
    }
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


        /**
         * Runs on the UI thread before the download starts; onPostExecute, or onDestroyView when the
         * view goes first, dismisses this dialog.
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
         * Runs off the UI thread. Any exception, such as a non-numeric success or a missing key,
         * stops parsing and keeps the rows added so far. onPostExecute still binds them.
         */
        @Override
        protected Void doInBackground(Void... args) {
            try {
                // Create an array

                arraylist = new ArrayList<HashMap<String, String>>();
                // Retrieve JSON Objects from the given URL address
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair(TAG_CAT_ID, cat));
                JSONObject json = jParser.makeHttpRequest(
                        url_profile, "GET", params);

                // success arrives as a string, so "1" parses to 1. Values other than 0 and 1 leave
                // the list empty.
                int success = Integer.parseInt(json.getString(TAG_SUCCESS));
                Log.d(TAG_SUCCESS, json.toString());

                if (success==0){
                    // Shown by onPostExecute, on the UI thread that the Snackbar needs.
                    message = "Not Data Found";
                }
                // Locate the array name in JSON
                if(success==1) {
                    JSONArray results = json.getJSONArray(TAG_RESULTS);

                    for (int i = 0; i < results.length(); i++) {
                        jsonobject = results.getJSONObject(i);

                        // Rows with another cat_id, compared ignoring case, are skipped.
                        if(jsonobject.getString(TAG_CAT_ID).equalsIgnoreCase(cat)){
                            // Retrieve JSON Objects
                            itemname.add(jsonobject.getString(TAG_NAME));
                            itemphonenumber.add(jsonobject.getString(TAG_PHNO));
                            itememail.add(jsonobject.getString(TAG_EMAIL));
                            itemaddress.add(jsonobject.getString(TAG_ADDRESS));
                            itemcid.add(jsonobject.getString(TAG_CAT_ID));
                            itemdescription.add(jsonobject.getString(TAG_DESC));
                            // The image link is this base plus me_image, so "p.jpg" becomes
                            // ".../mybtd/member/p.jpg".
                            img = "http://members.example/mybtd/member/";
                            itemimage.add(img+jsonobject.getString(TAG_IMG));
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
         * Runs on the UI thread after doInBackground. The list view is found through the activity,
         * so dr_clinic_listview must exist in the activity's view tree.
         */
        @Override
        protected void onPostExecute(Void args)
        {
            // The user left before the download finished: the fragment has no view to fill.
            if (getView() == null) {
                return;
            }

            // Locate the listview
            listview = (ListView) getActivity().findViewById(R.id.dr_clinic_listview);
            // Pass the results into ListViewAdapter1


            listadapter = new ListViewAdapter1(getActivity(), itemname,
                    itemphonenumber, itememail, itemaddress, itemcid, itemdescription, itemimage
                    ) ;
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
