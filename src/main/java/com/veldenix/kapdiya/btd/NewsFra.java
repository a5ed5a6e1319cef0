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
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the news list fetched from the server and has a button that opens the contacts screen.
 */
public class NewsFra extends Fragment {
    Button Contactsbtn;
    ListView newslistview;
    ProgressDialog mProgressDialog;
    String g;
    ArrayList<HashMap<String, String>> arraylist;
    JSONArray jsonarray;
    JSONObject jsonobject;
    JSONParser jParser = new JSONParser();
    /**
     * These item lists are instance fields; each DownloadJSON run clears them before it fills them.
     */
    ArrayList<String> itemtitle = new ArrayList<String>();
    ArrayList<String> itemdescripation = new ArrayList<String>();
    ArrayList<String> itemsource = new ArrayList<String>();
    ArrayList<String> itemdate = new ArrayList<String>();
    ArrayList<String> itemtime = new ArrayList<String>();
    ArrayList<String> itemnewsimage = new ArrayList<String>();
    String id = "1";
    ListViewAdapter2 listadapter2;
    // url to get the news list
    private static String url_news = "http://app-server.example/mybtd/fetchnews.php";

    // JSON Node names
    private static final String TAG_SUCCESS = "success";
    static String TAG_STATUS = "status";
    static String TAG_RESULTS = "News";
    static String TAG_NEWS_TITLE = "ne_title";
    static String TAG_NEWS_DESC = "ne_desc";
    static String TAG_NEWS_DATE = "ne_date";
    static String TAG_NEWS_TIME = "ne_time";
    static String TAG_NEWS_SOURCE = "ne_source";
    static String TAG_NEWS_IMG = "ne_image";
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.content_news_fragment, container, false);
        getActivity().setTitle("News");
        Contactsbtn = (Button) view.findViewById(R.id.newscontactsbtn);
        new DownloadJSON().execute();

        Contactsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment con = new ContactsFragment();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.framelayout, con).commit();

            }

        });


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
            itemtitle.clear();
            itemdescripation.clear();
            itemsource.clear();
            itemdate.clear();
            itemtime.clear();
            itemnewsimage.clear();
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

                arraylist = new ArrayList<HashMap<String, String>>();

                // Retrieve JSON Objects from the given URL address
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // posting all parameters in GET method
                params.add(new BasicNameValuePair(TAG_STATUS, id));
                // Sends status=id as a GET parameter. id is fixed at "1".
                JSONObject json = jParser.makeHttpRequest(url_news, "GET", params);

                // The flag is read as a string and then parsed, so "1" and 1 both give 1. A value
                // of 1 fills the lists, 0 means no news, and any other value adds nothing.
                int success = Integer.parseInt(json.getString(TAG_SUCCESS));


                Log.d("success", json.toString());
                if (success == 0) {
                    // Shown by onPostExecute, on the UI thread that the Snackbar needs.
                    message = "Not Data Found";
                }
                // checking for success tag
                if (success == 1) {
                    JSONArray results = json.getJSONArray(TAG_RESULTS);
                    // Each row appends to all six lists in the same order, so index i across them
                    // describes one news item for ListViewAdapter2.
                    for (int i = 0; i < results.length(); i++) {

                        // Get Json object
                        jsonobject = results.getJSONObject(i);
                        itemtitle.add(jsonobject.getString(TAG_NEWS_TITLE));
                        itemdescripation.add(jsonobject.getString(TAG_NEWS_DESC));
                        itemsource.add(jsonobject.getString(TAG_NEWS_SOURCE));
                        itemdate.add(jsonobject.getString(TAG_NEWS_DATE));
                        itemtime.add(jsonobject.getString(TAG_NEWS_TIME));
                        String img = "http://app-server.example/mybtd/news/";
                        // ne_image holds only a file name, which is prefixed with the news image
                        // folder. For example, "a.jpg" becomes that folder path followed by a.jpg.
                        itemnewsimage.add(img + jsonobject.getString(TAG_NEWS_IMG));

                    }

                }
            }

            catch(Exception e){
                // The download failed: the user is told, over any rows that came before.
                message = "Loading Failed";
            }

            // Any exception in the request or the parsing ends this work early, with a message.
            // Rows added before it stay in the lists and are still shown.
            return null;
        }

        /**
         * The list view is looked up through the activity; nothing is bound once the fragment's
         * view is gone.
         */
        @Override
        protected void onPostExecute(Void args) {
            // The user left before the download finished: the fragment has no view to fill.
            if (getView() == null) {
                return;
            }
            // Locate the listview
            newslistview = (ListView) getActivity().findViewById(R.id.newslist);
            // Pass the results into ListViewAdapter2
            listadapter2 = new ListViewAdapter2(getActivity(), itemtitle, itemdescripation, itemsource, itemdate, itemtime, itemnewsimage);
            // Set the adapter to the ListView
            newslistview.setAdapter(listadapter2);
            // Close the progressdialog
            mProgressDialog.dismiss();
            if (message != null) {
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
            }
        }
    }


}
