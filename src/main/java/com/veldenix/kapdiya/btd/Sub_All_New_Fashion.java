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
 * Lists the members of category "21" fetched from fetchmember.php, one row per member.
 */
public class Sub_All_New_Fashion extends Fragment {
    ProgressDialog mProgressDialog;
    ListView listview;
    ListViewAdapter1 listadapter;
    JSONObject jsonobject;
    JSONArray jsonarray;
    String img;
    JSONParser jParser = new JSONParser();
    ArrayList<HashMap<String, String>> arraylist;
    View view;
    /**
     * Sent as the cat_id query parameter and compared again against each row returned.
     */
    String cat = "21";
    String text;

    // JSON Node names
    private static final String TAG_SUCCESS = "success";
    static String TAG_RESULTS = "Images";
    static String TAG_NAME = "me_name";
    static String TAG_PHNO = "me_phno";
    static String TAG_EMAIL = "me_email";
    static String TAG_ADDRESS = "me_address";
    static String TAG_CAT_ID = "cat_id";
    static String TAG_DESC = "me_desc";
    static String TAG_IMG = "me_image";

    private static String url_profile = "http://btd-directory.example/mybtd/fetchmember.php";

    // Member fields for the list
    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> itemphonenumber = new ArrayList<String>();
    ArrayList<String> itememail = new ArrayList<String>();
    ArrayList<String> itemaddress = new ArrayList<String>();
    ArrayList<String> itemcid = new ArrayList<String>();
    ArrayList<String> itemdescription = new ArrayList<String>();
    ArrayList<String> itemimage = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.sub_all_new_fashion,
                container, false);
        getActivity().setTitle("Fashion");

        // The list is filled only when the task finishes. Until then the dialog covers the empty
        // screen.
        new DownloadJSON().execute();
        return view;
    }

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

        @Override
        protected Void doInBackground(Void... args) {
            // Create an array

            try {
                arraylist = new ArrayList<>();
                // Retrieve JSON Objects from the given URL address

                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair(TAG_CAT_ID,cat));
                // Fetch the members of this category
                JSONObject json = jParser.makeHttpRequest(url_profile,"GET", params);

                // "success" arrives as a string. parseInt throws on anything non-numeric, which
                // goes to the catch below and leaves the lists empty.
                int success = Integer.parseInt(json.getString(TAG_SUCCESS));
                Log.d("success", json.toString());

                if (success ==0){
                    // Shown by onPostExecute, on the UI thread that the Snackbar needs.
                    message = "Not Data Found";


                }

                if (success ==1) {
                    // "Images" is the same key held in TAG_RESULTS.
                    JSONArray results = json.getJSONArray("Images");
                    for (int i = 0; i < results.length(); i++) {
                        jsonobject = results.getJSONObject(i);
                        String catId = jsonobject.getString(TAG_CAT_ID);
                         // Rows from other categories are skipped. The match ignores case, so "21"
                         // must equal the row's cat_id as text.
                         if (catId.equalsIgnoreCase(cat)) {
                            // Retrieve JSON Objects
                            itemname.add(jsonobject.getString("me_name"));
                            itemphonenumber.add(jsonobject.getString("me_phno"));
                            itememail.add(jsonobject.getString("me_email"));
                            itemaddress.add(jsonobject.getString("me_address"));
                            itemcid.add(jsonobject.getString("cat_id"));
                            itemdescription.add(jsonobject.getString("me_desc"));
                            img = "http://btd-directory.example/mybtd/member/";
                            // Image URL is the member folder plus the file name, e.g. "a.jpg"
                            // becomes ".../mybtd/member/a.jpg".
                            itemimage.add(img + jsonobject.getString("me_image"));
                        }
                    }
                }

            } catch (Exception e) {
                // The download failed: the user is told, over any rows that came before.
                message = "Loading Failed";
            }
            // Any exception (network, missing key, bad JSON) ends the fetch with a message. Rows
            // added before the failure stay in the lists.
            return null;
        }

        /**
         * Runs on the main thread. The adapter gets the same list objects, empty if the fetch
         * failed, and the dialog is closed either way.
         */
        @Override
        protected void onPostExecute(Void args) {
            // The user left before the download finished: the fragment has no view to fill.
            if (getView() == null) {
                return;
            }
            // Locate the listview
            listview = (ListView) getActivity().findViewById(R.id.dr_clinic_listview);
            // Pass the results into ListViewAdapter
            listadapter = new ListViewAdapter1(getActivity(),itemname,itemphonenumber,itememail,itemaddress,itemcid,itemdescription,itemimage);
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
