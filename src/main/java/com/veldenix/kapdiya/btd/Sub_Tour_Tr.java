/*
 * Shows one category of member listings. When the view is created, a DownloadJSON task asks the
 * server for category cat, keeps the returned entries whose cat_id matches, and binds them to a
 * list through ListViewAdapter1. onPreExecute runs on the UI thread, clearing the seven item lists
 * and showing the dialog. doInBackground fills those lists from the JSON reply, and onPostExecute
 * builds the adapter and shows any message. For each matching entry, the task adds one value to
 * each of the seven lists, so index i across them describes one member.
 */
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

public class Sub_Tour_Tr extends Fragment
{
    JSONArray jsonarray=null;
    JSONObject jsonobject=null;
    ListView listview;
    ListViewAdapter1 listadapter;
    ProgressDialog mProgressDialog;
    ArrayList<HashMap<String, String>> arraylist;
    static String TAG_RESULTS = "Images";
    static String TAG_NAME = "me_name";
    static String TAG_PHNO = "me_phno";
    static String TAG_EMAIL = "me_email";
    static String TAG_ADDRESS = "me_address";
    static String TAG_CAT_ID = "cat_id";
    static String TAG_DESC = "me_desc";
    static String TAG_IMG = "me_image";
    /**
     * Seven lists, one per field, filled together by doInBackground. These same list objects are
     * passed to ListViewAdapter1 in onPostExecute.
     */
    ArrayList<String> itemname=new ArrayList<String>();
    ArrayList<String> itemphonenumber=new ArrayList<String>();
    ArrayList<String> itememail=new ArrayList<String>();
    ArrayList<String> itemaddress=new ArrayList<String>();

    ArrayList<String> itemcid=new ArrayList<String>();
    ArrayList<String> itemdescription=new ArrayList<String>();
    ArrayList<String> itemimage=new ArrayList<String>();


    String img,g;
    View view;

    /**
     * The category id is sent as the cat_id parameter and compared with the cat_id of each
     * returned entry.
     */
    String cat ="27";
    JSONParser jParser = new JSONParser();


    private static String url_profile = "http://members.example/mybtd/fetchmember.php";

    /**
     * Key of the reply's status field, read as text and parsed to an int. 1 means entries follow;
     * 0 leads to the "Not Data Found" message.
     */
    private static final String TAG_SUCCESS = "success";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onPostExecute uses it as the Snackbar's anchor.
        view = inflater.inflate(R.layout.sub_tour_travels, container, false);
        getActivity().setTitle("Tour Travel");

        // A new download starts each time the view is created. execute runs onPreExecute at once
        // on this thread, before onCreateView returns.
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
            // Set title
            mProgressDialog.setTitle("Please Wait");
            // Set progressdialog message
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            // Show progressdialog
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... args) {
            // Create the array

            try {



                arraylist = new ArrayList<HashMap<String, String>>();
                List<NameValuePair> params = new ArrayList<NameValuePair>();

                params.add(new BasicNameValuePair(TAG_CAT_ID, cat));

                // This blocking network call is allowed here only because doInBackground runs on a
                // worker thread. The request carries cat_id=27.
                JSONObject json = jParser.makeHttpRequest(url_profile, "GET", params);


                // A null reply, a missing success key or a non-numeric value throws here and ends
                // in the catch with "Loading Failed".
                int success = Integer.parseInt(json.getString(TAG_SUCCESS));

                Log.d("success", json.toString());
                if (success == 0) {
                    // Shown by onPostExecute, on the UI thread that the Snackbar needs.
                    message = "Not Data Found";
                }


                // Any status other than 0 or 1 adds no rows and sets no message, so the list is
                // shown empty with no notice.
                if (success == 1) {
                    JSONArray results = json.getJSONArray("Images");

                    for (int i = 0; i < results.length(); i++) {

                        jsonobject = results.getJSONObject(i);
                        // Entries are filtered again on the client, ignoring case. With cat "27",
                        // an entry whose cat_id is "7" is skipped.
                        if (jsonobject.getString(TAG_CAT_ID).equalsIgnoreCase(cat)) {

                            // Retrive JSON Objects
                            itemname.add(jsonobject.getString(TAG_NAME));
                            itemphonenumber.add(jsonobject.getString(TAG_PHNO));
                            itememail.add(jsonobject.getString(TAG_EMAIL));
                            itemaddress.add(jsonobject.getString(TAG_ADDRESS));
                            itemcid.add(jsonobject.getString(TAG_CAT_ID));
                            itemdescription.add(jsonobject.getString(TAG_DESC));

                            // The reply gives only a file name for the image. The member folder is
                            // put in front, so a value like a.jpg becomes that folder followed by
                            // a.jpg.
                            img = "http://members.example/mybtd/member/";
                            itemimage.add(img+jsonobject.getString("me_image"));

                        }
                    }
                }

            } catch (Exception e) {
                // The download failed: the user is told, over any rows that came before.
                message = "Loading Failed";
            }
            // Results reach onPostExecute only through the shared lists and the message field, not
            // through the return value.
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
            // A new adapter is built on every finished download. Its arguments are in the order
            // name, phone, email, address, cat_id, description, image.
            listadapter = new ListViewAdapter1(getActivity(), itemname, itemphonenumber,
                    itememail,itemaddress,itemcid,itemdescription,itemimage);
            // Binds the Adapter to the ListView
            listview.setAdapter(listadapter);
            // Close the progressdialog
            mProgressDialog.dismiss();
            // When the status is 1 and nothing threw, message stays null and only the list is
            // shown.
            if (message != null) {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
            }
        }
    }


}
