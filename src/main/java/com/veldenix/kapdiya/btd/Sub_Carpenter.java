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
 * Fetches the members of one category from fetchmember.php and shows them in a list.
 */
public class Sub_Carpenter extends Fragment {
    ListView listview;
    ListViewAdapter1 listadapter;
    ProgressDialog mProgressDialog;
    ArrayList<HashMap<String, String>> arraylist;
    JSONObject jsonobject;
    JSONArray jsonarray;
    JSONParser jParser = new JSONParser();
    private static final String TAG_SUCCESS = "success";
    ArrayList<String> itemname = new ArrayList<>();
    ArrayList<String> itemphonenumber = new ArrayList<>();
    ArrayList<String> itememail = new ArrayList<>();
    ArrayList<String> itemaddress = new ArrayList<>();
    ArrayList<String> itemcid = new ArrayList<>();
    ArrayList<String> itemdescription = new ArrayList<>();
    ArrayList<String> itemimage = new ArrayList<>();
    static String TAG_RESULTS = "Images";
    static String TAG_NAME = "me_name";
    static String TAG_PHNO = "me_phno";
    static String TAG_EMAIL = "me_email";
    static String TAG_ADDRESS = "me_address";
    static String TAG_CAT_ID = "cat_id";
    static String TAG_DESC = "me_desc";
    static String TAG_IMG = "me_image";
    String g, img;

    /**
     * Sent as the cat_id request parameter and also matched against each returned row.
     */
    String cat = "16";
    View view;
    private static String url_profile = "http://directory.example/mybtd/fetchmember.php";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sub_carpenter, container, false);
        getActivity().setTitle("Carpenter");
        new DownloadJSON().execute();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }


    // The loading dialog closes with the view, also when the download has not finished.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mProgressDialog.dismiss();
    }

    // Download JSON file AsyncTask
    private class DownloadJSON extends AsyncTask<Void, Void, Void> {
        // What the user is told once the download is over, if anything.
        String message;

        /**
         * Runs on the UI thread before the request. The dialog stays up until onPostExecute, or until
         * the view goes.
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

        @Override
        protected Void doInBackground(Void... args) {
            // An exception anywhere below ends parsing. Members already added stay in the lists
            // and are still shown.
            try {
                arraylist = new ArrayList<>();
                // Retrieve JSON Objects from the given URL address
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair(TAG_CAT_ID, cat));
                JSONObject json = jParser.makeHttpRequest(url_profile, "GET", params);
                // The success field is a numeric string. Any value but 1 adds no members.
                int success = Integer.parseInt(json.getString(TAG_SUCCESS));

                Log.d(TAG_SUCCESS, json.toString());

                if (success == 0) {
                    // Shown by onPostExecute, on the UI thread that the Snackbar needs.
                    message = "Not Data Found";
                }
                if (success == 1) {
                    JSONArray results = json.getJSONArray(TAG_RESULTS);
                    for (int i = 0; i < results.length(); i++) {
                        jsonobject = results.getJSONObject(i);
                        String cid = jsonobject.getString(TAG_CAT_ID);
                        // Only rows whose cat_id equals cat, ignoring case, are kept.
                        if (cid.equalsIgnoreCase(cat)) {
                            // The seven lists are parallel: index i in each holds one member. Add
                            // to all of them in this order, and pass them to ListViewAdapter1 in
                            // the same order.
                            itemname.add(jsonobject.getString(TAG_NAME));
                            itemphonenumber.add(jsonobject.getString(TAG_PHNO));
                            itememail.add(jsonobject.getString(TAG_EMAIL));
                            itemaddress.add(jsonobject.getString(TAG_ADDRESS));
                            itemcid.add(jsonobject.getString(TAG_CAT_ID));
                            itemdescription.add(jsonobject.getString(TAG_DESC));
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
         * Runs on the UI thread after doInBackground. The inflated layout must hold a ListView
         * with id dr_clinic_listview, and the dialog closes after the adapter is bound, or earlier
         * with the view.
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
            listadapter = new ListViewAdapter1(getActivity(),
                    itemname, itemphonenumber, itememail, itemaddress, itemcid, itemdescription, itemimage);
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
