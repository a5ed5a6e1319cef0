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
 * Shows directory members of category "31", fetched from the server, in a list built by
 * ListViewAdapter1.
 */
public class Sub_Mobile_Store extends Fragment {
    ProgressDialog mProgressDialog;
    private static final String TAG_SUCCESS = "success";
    static String TAG_RESULTS = "Images";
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
     * Sent as the cat_id query value and checked again against each returned row, so only rows of
     * this category are kept.
     */
    String cat = "31";
    private static String url_profile = "http://directory.example/mybtd/fetchmember.php";
    JSONParser jParser = new JSONParser();
    /**
     * Parallel lists: index i in each list belongs to the same member, in the order the server
     * returned them.
     */
    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> itemphonenumber = new ArrayList<String>();
    ArrayList<String> itememail = new ArrayList<String>();
    ArrayList<String> itemaddress = new ArrayList<String>();
    ArrayList<String> itemcid = new ArrayList<String>();
    ArrayList<String> itemdescription = new ArrayList<String>();
    ArrayList<String> itemimage = new ArrayList<String>();

    android.support.v4.app.Fragment fragment;
    FragmentManager fragmentManager;
   /**
    * Starts a new download every time the view is inflated; the view is returned before any data
    * arrives.
    */
   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sub__mobile__store, container, false);
        getActivity().setTitle("Mobile Store");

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
         * Runs off the UI thread. Any exception, whether from the request, a missing key or a
         * non-numeric success value, is reported, and rows added before it stay.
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
                // The success flag arrives as a string and is parsed here; values other than 0 and
                // 1 add no rows.
                Integer success = Integer.parseInt(json.getString(TAG_SUCCESS));
                Log.d("success", json.toString());

                if (success == 0) {

                    // Shown by onPostExecute, on the UI thread that the Snackbar needs.
                    message = "Not Data Found";
                }
                if (success == 1) {
                    // Locate the JSONArray
                    JSONArray results = json.getJSONArray(TAG_RESULTS);

                    for (int i = 0; i < results.length(); i++) {
                        jsonobject = results.getJSONObject(i);
                        // Exact string match ignoring case, so "31" does not match "031" or " 31".
                        if (jsonobject.getString(TAG_CAT_ID).equalsIgnoreCase(cat)) {
                            itemname.add(jsonobject.getString(TAG_NAME));
                            itemphonenumber.add(jsonobject.getString(TAG_PHNO));
                            itememail.add(jsonobject.getString(TAG_EMAIL));
                            itemaddress.add(jsonobject.getString(TAG_ADDRESS));
                            itemcid.add(jsonobject.getString(TAG_CAT_ID));
                            itemdescription.add(jsonobject.getString(TAG_DESC));

                            // Image names are relative; "a.jpg" becomes the member folder path
                            // followed by "a.jpg".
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
         * Runs on the UI thread even when doInBackground failed, so the list may be shown empty.
         */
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
            mProgressDialog.dismiss();
            if (message != null) {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
            }
        }

    }
}
