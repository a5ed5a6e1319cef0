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
 * Same fetch-and-list flow as the other category fragments, for category "32" with layout
 * sub_bakery.
 */
public class Sub_Bakery extends Fragment {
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
     * Used both as the cat_id request parameter and as the filter on each returned row.
     */
    String cat = "32";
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

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.sub_bakery,
                container, false);
        getActivity().setTitle("Bakery");

        // Results appear only after the task completes. The progress dialog covers the wait.
        new DownloadJSON().execute();
        return view;
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    FragmentManager fragmentManager;
    android.support.v4.app.Fragment fragment;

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
                params.add(new BasicNameValuePair(TAG_CAT_ID, cat));
                // Fetch the members of this category
                JSONObject json = jParser.makeHttpRequest(url_profile, "GET", params);

                // The server sends "success" as text. A non-numeric value makes parseInt throw,
                // and the catch then leaves the lists as they are.
                int success = Integer.parseInt(json.getString(TAG_SUCCESS));
                Log.d("success", json.toString());

                if (success == 0) {
                    // Shown by onPostExecute, on the UI thread that the Snackbar needs.
                    message = "Not Data Found";

                }

                if (success == 1) {
                    // "Images" matches TAG_RESULTS.
                    JSONArray results = json.getJSONArray("Images");
                    for (int i = 0; i < results.length(); i++) {
                        jsonobject = results.getJSONObject(i);
                        String catId = jsonobject.getString(TAG_CAT_ID);
                        // Case-insensitive string match against "32". Rows from any other category
                        // are dropped.
                        if (catId.equalsIgnoreCase(cat)) {
                            // Retrieve JSON Objects
                            itemname.add(jsonobject.getString("me_name"));
                            itemphonenumber.add(jsonobject.getString("me_phno"));
                            itememail.add(jsonobject.getString("me_email"));
                            itemaddress.add(jsonobject.getString("me_address"));
                            itemcid.add(jsonobject.getString("cat_id"));
                            itemdescription.add(jsonobject.getString("me_desc"));
                            img = "http://btd-directory.example/mybtd/member/";
                            // Each image URL is the fixed member folder followed by me_image, e.g.
                            // "b.png" gives ".../mybtd/member/b.png".
                            itemimage.add(img + jsonobject.getString("me_image"));
                        }
                    }
                }

            } catch (Exception e) {
                // The download failed: the user is told, over any rows that came before.
                message = "Loading Failed";
            }
            // Every failure in the block ends here with a message. Partial results gathered before
            // it are still shown.
            return null;
        }

        /**
         * Main-thread step. dr_clinic_listview is looked up through the activity, once the fragment
         * view is known to be there. The dialog is dismissed whether or not data arrived.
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
            listadapter = new ListViewAdapter1(getActivity(), itemname, itemphonenumber, itememail, itemaddress, itemcid, itemdescription, itemimage);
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
