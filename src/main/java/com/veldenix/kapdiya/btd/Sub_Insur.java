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
 * Fragment that fetches the members of category "10" from fetchmember.php and lists them under the
 * title "Insurence".
 */
public class Sub_Insur extends Fragment {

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

    ListView listview;

    JSONObject jsonobject;
    JSONArray jsonarray;
    ListViewAdapter1 listadapter;

    ProgressDialog mProgressDialog;

    ArrayList<HashMap<String, String>> arraylist;

    /**
     * Category id. It is sent as the cat_id request parameter and compared again against every
     * returned row.
     */
    String cat = "10";

    String g;

    String img;

    JSONParser jParser = new JSONParser();

    /**
     * Parallel lists. Each kept row adds one entry to all seven, so index i in each list describes
     * the same member. They are passed together to ListViewAdapter1.
     */
    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> itemphonenumber = new ArrayList<String>();
    ArrayList<String> itememail = new ArrayList<String>();
    ArrayList<String> itemaddress = new ArrayList<String>();
    ArrayList<String> itemcid = new ArrayList<String>();
    ArrayList<String> itemdescription = new ArrayList<String>();
    ArrayList<String> itemimage = new ArrayList<String>();


    View view;
    public Sub_Insur() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sub_insurence, container, false);
        getActivity().setTitle("Insurence");
        // A new fetch starts every time the view is created, so recreating the view requests the
        // data again.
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
         * Runs off the UI thread. Any exception from the request, the parsing or a missing key is
         * caught. Rows added before it stay, and the rest are dropped.
         */
        @Override
        protected Void doInBackground(Void... args) {

            try {

                arraylist = new ArrayList<HashMap<String, String>>();
                // Request the members of this category
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // Sent on the GET query, e.g. cat_id=10.
                params.add(new BasicNameValuePair(TAG_CAT_ID, cat));


                JSONObject json = jParser.makeHttpRequest(url_profile,
                        "GET", params);

                // getString returns numbers as text too, so both 1 and "1" parse to 1. A
                // non-numeric value throws, and the lists are left as they are.
                int success = Integer.parseInt(json.getString(TAG_SUCCESS));

                Log.d("success", json.toString());

                if (success == 0) {
                    // Shown by onPostExecute, on the UI thread that the Snackbar needs.
                    message = "Not Data Found";
                }

                // Only code 1 adds rows. Any other code adds nothing.
                if (success == 1) {

                    JSONArray results = json
                            .getJSONArray(TAG_RESULTS);


                    // looping through all result entries, keeping only this category
                    for (int i = 0; i < results.length(); i++) {
                        jsonobject = results.getJSONObject(i);

                        // Rows of other categories are skipped even if the server returns them.
                        // The comparison ignores case.
                        if (jsonobject.getString(TAG_CAT_ID).equalsIgnoreCase(cat)) {
                            itemname.add(jsonobject.getString(TAG_NAME));
                            itemphonenumber.add(jsonobject.getString(TAG_PHNO));
                            itememail.add(jsonobject.getString(TAG_EMAIL));
                            itemaddress.add(jsonobject.getString(TAG_ADDRESS));
                            itemcid.add(jsonobject.getString(TAG_CAT_ID));
                            itemdescription.add(jsonobject.getString(TAG_DESC));
                            img = "http://members.example/mybtd/member/";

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
         * Runs on the UI thread after doInBackground returns, which it does even when the fetch
         * failed. The list is bound to whatever was collected, possibly nothing, and the dialog is
         * closed here; once the view is gone, neither happens here.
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
            listadapter = new ListViewAdapter1(getActivity(), itemname,
                    itemphonenumber,itememail,itemaddress,itemcid,itemdescription,itemimage);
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
