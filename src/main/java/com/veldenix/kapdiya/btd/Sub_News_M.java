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
 * Shows directory members of category "11", fetched from the server, in a list built by
 * ListViewAdapter1.
 */
public class Sub_News_M extends Fragment {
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
     * Sent as the cat_id query value and compared again with each row's cat_id before the row is
     * kept.
     */
    String cat = "11";
    private static String url_profile = "http://directory.example/mybtd/fetchmember.php";
    JSONParser jParser = new JSONParser();
    /**
     * Parallel lists: the same index in each list describes one member, in server order.
     */
    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> itemphonenumber = new ArrayList<String>();
    ArrayList<String> itememail = new ArrayList<String>();
    ArrayList<String> itemaddress = new ArrayList<String>();
    ArrayList<String> itemcid = new ArrayList<String>();
    ArrayList<String> itemdescription = new ArrayList<String>();
    ArrayList<String> itemimage = new ArrayList<String>();

  /**
   * Each inflation of the view starts another download; the view is returned at once and filled
   * later.
   */
  @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sub_news_media, container, false);
        getActivity().setTitle("News & Media");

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
         * Runs off the UI thread. Every exception is caught and reported, so a failed request or
         * malformed reply yields a message and fewer or no rows.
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
                // The success value is a string in the reply; anything that is not a number throws
                // and ends processing.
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
                        // A row is added only if its cat_id equals "11", ignoring case.
                        if (jsonobject.getString(TAG_CAT_ID).equalsIgnoreCase(cat)) {
                            itemname.add(jsonobject.getString(TAG_NAME));
                            itemphonenumber.add(jsonobject.getString(TAG_PHNO));
                            itememail.add(jsonobject.getString(TAG_EMAIL));
                            itemaddress.add(jsonobject.getString(TAG_ADDRESS));
                            itemcid.add(jsonobject.getString(TAG_CAT_ID));
                            itemdescription.add(jsonobject.getString(TAG_DESC));

                            // Prefixes the relative image name, e.g. "b.png" becomes the member
                            // folder path plus "b.png".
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
         * Called on the UI thread after doInBackground returns, whether or not it succeeded.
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
