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
 * Lists the members of category "13" (Share Broker) fetched from fetchmember.php and shown through
 * ListViewAdapter1.
 */
public class Sub_Share_Bro extends Fragment {

	private static final String TAG_SUCCESS = "success";
	static String TAG_RESULTS = "Images";
	static String TAG_NAME = "me_name";
	static String TAG_PHNO = "me_phno";
	static String TAG_EMAIL = "me_email";
	static String TAG_ADDRESS = "me_address";
	static String TAG_CAT_ID = "cat_id";
	static String TAG_DESC = "me_desc";
	static String TAG_IMG = "me_image";

	private static String url_profile = "http://directory.example/mybtd/fetchmember.php";

	ListView listview;
	ListViewAdapter1 listadapter;
	ProgressDialog mProgressDialog;
	ArrayList<HashMap<String, String>> arraylist;

	/**
	 * Category id sent as the cat_id query parameter and also matched against each returned
	 * record's cat_id; only equal records are kept.
	 */
	String cat = "13";
	String g, img;
	JSONObject jsonobject;
	JSONArray jsonarray;
	JSONParser jParser = new JSONParser();

	/**
	 * Parallel lists: each kept record appends one value to every list in the same order, so index
	 * i is the same member in all of them and in the adapter.
	 */
	ArrayList<String> itemname = new ArrayList<String>();
	ArrayList<String> itemphonenumber = new ArrayList<String>();
	ArrayList<String> itememail = new ArrayList<String>();
	ArrayList<String> itemaddress = new ArrayList<String>();
	ArrayList<String> itemcid = new ArrayList<String>();
	ArrayList<String> itemdescription = new ArrayList<String>();
	ArrayList<String> itemimage = new ArrayList<String>();
	View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.sub_share_broker, container, false);
		getActivity().setTitle("Share Broker");
		new DownloadJSON().execute();
		return view;
	}

	/**
	 * Only the default state is saved, not the fetched lists, so a recreated fragment fetches
	 * again.
	 */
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

	/**
	 * The request runs off the UI thread; the dialog shown before it is dismissed once the results
	 * are bound, or with the view.
	 */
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
			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setTitle("Please Wait");
			mProgressDialog.setMessage("Loading...");
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... args) {
			// Any exception, such as a null or malformed response, a missing key or a non-numeric
			// success, ends parsing; onPostExecute still runs and shows the entries added so far.
			try {
				arraylist = new ArrayList<HashMap<String, String>>();
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair(TAG_CAT_ID, cat));
				JSONObject json = jParser.makeHttpRequest(url_profile, "GET",
						params);
				// success arrives as a string; 1 means records follow, 0 means none, and any other
				// value adds nothing.
				int success = Integer.parseInt(json.getString(TAG_SUCCESS));
				Log.d("success", json.toString());

				if (success == 0)
					// Shown by onPostExecute, on the UI thread that the Snackbar needs.
					message = "Not Data Found";
				if (success == 1) {
					JSONArray results = json.getJSONArray(TAG_RESULTS);
					for (int i = 0; i < results.length(); i++) {
						jsonobject = results.getJSONObject(i);
						// Compared as strings, ignoring case, so a numeric cat_id of 13 reads as
						// "13" and matches.
						if (jsonobject.getString(TAG_CAT_ID).equalsIgnoreCase(
								cat)) {
							itemname.add(jsonobject.getString(TAG_NAME));
							itemphonenumber.add(jsonobject.getString(TAG_PHNO));
							itememail.add(jsonobject.getString(TAG_EMAIL));
							itemaddress.add(jsonobject.getString(TAG_ADDRESS));
							itemcid.add(jsonobject.getString(TAG_CAT_ID));
							itemdescription
									.add(jsonobject.getString(TAG_DESC));
							// Image names are relative: a me_image of "a.jpg" becomes this folder
							// URL followed by "a.jpg".
							img = "http://directory.example/mybtd/member/";
							itemimage.add(img
									+ jsonobject.getString(TAG_IMG));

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
		protected void onPostExecute(Void result) {
			// The user left before the download finished: the fragment has no view to fill.
			if (getView() == null) {
				return;
			}
			// Looked up through the activity, so the fragment's view must be attached and the
			// layout must contain dr_clinic_listview.
			listview = (ListView) getActivity().findViewById(R.id.dr_clinic_listview);
			listadapter = new ListViewAdapter1(getActivity(), itemname,
					 itemphonenumber,itememail, itemaddress,
					 itemcid,  itemdescription, itemimage);
			listview.setAdapter(listadapter);
			mProgressDialog.dismiss();
			if (message != null) {
				Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
			}
		}
	}
}
