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
 * Lists directory members of category "25", fetched from fetchmember.php and shown through
 * ListViewAdapter1.
 */
public class Sub_Groceries extends Fragment {
	static String TAG_RESULTS = "Images";
	static String TAG_NAME = "me_name";
	static String TAG_PHNO = "me_phno";
	static String TAG_EMAIL = "me_email";
	static String TAG_ADDRESS = "me_address";
	static String TAG_CAT_ID = "cat_id";
	static String TAG_DESC = "me_desc";
	static String TAG_IMG = "me_image";
	View view;
	/**
	 * Sent as the cat_id request value and also used to filter the returned rows, so both change
	 * together.
	 */
	String cat = "25";
	JSONObject jsonobject;
    JSONArray jsonarray;
	ListView listview;
	ListViewAdapter1 listadapter;
	ArrayList<HashMap<String, String>> arraylist;
	ProgressDialog mProgressDialog;
	String img,group;
	JSONParser jParser = new JSONParser();
    /**
     * Parallel lists: each kept row appends once to every list in the same order, so index i is
     * one member throughout.
     */
    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> itemphonenumber = new ArrayList<String>();
    ArrayList<String> itememail = new ArrayList<String>();
    ArrayList<String> itemaddress = new ArrayList<String>();
    ArrayList<String> itemcid = new ArrayList<String>();
    
   
    ArrayList<String> itemdescription = new ArrayList<String>();
    ArrayList<String> itemimage = new ArrayList<String>();
    private static String url_profile = "http://directory.example/mybtd/fetchmember.php";
    private static final String TAG_SUCCESS = "success";
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 view = inflater.inflate(R.layout.sub_groceries_stores, container, false);
		 
		 	getActivity().setTitle("Groceries Stores");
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
			
			// Any exception is caught here and reported, leaving the lists with whatever was appended
			// before it.
			try {
				
	            
				
				arraylist = new ArrayList<HashMap<String, String>>();
	            List<NameValuePair> params = new ArrayList<NameValuePair>();
	            params.add(new BasicNameValuePair(TAG_CAT_ID,  cat));
	          
	            JSONObject json = jParser.makeHttpRequest(url_profile, "GET", params);
				
				// success arrives as a string; 1 means rows follow, 0 shows a message, and any
				// other value adds nothing.
				int   success = Integer.parseInt(json.getString(TAG_SUCCESS));
				Log.d("success", json.toString());
				if (success == 0) {
					// Shown by onPostExecute, on the UI thread that the Snackbar needs.
					message = "Not Data Found";
			    }
				if (success == 1) {
					
					
					jsonarray = json.getJSONArray(TAG_RESULTS);

					for (int i = 0; i < jsonarray.length(); i++) {
						jsonobject = jsonarray.getJSONObject(i);
						
						// Only rows whose cat_id equals cat, ignoring case, are kept.
						if (jsonobject.getString(TAG_CAT_ID).equalsIgnoreCase(
								cat)) {
							
							
							itemname.add(jsonobject.getString(TAG_NAME));
							itemphonenumber.add(jsonobject.getString(TAG_PHNO));
							itememail.add(jsonobject.getString(TAG_EMAIL));
							itemaddress.add(jsonobject.getString(TAG_ADDRESS));
							itemcid.add(jsonobject.getString(TAG_CAT_ID));
							itemdescription.add(jsonobject.getString(TAG_DESC));
							img="http://directory.example/mybtd/member/";
							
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

		@Override
		protected void onPostExecute(Void result) {
			// The user left before the download finished: the fragment has no view to fill.
			if (getView() == null) {
				return;
			}
			// Looked up in the activity's views by dr_clinic_listview, not in this fragment's own
			// view.
			listview = (ListView) getActivity().findViewById(R.id.dr_clinic_listview);
			listadapter = new ListViewAdapter1(getActivity(),itemname,itemphonenumber,itememail,itemaddress,itemcid,itemdescription,itemimage);
			listview.setAdapter(listadapter);
			// The dialog shown in onPreExecute is dismissed here, after the adapter is set, or with the
			// view in onDestroyView.
			mProgressDialog.dismiss();
			if (message != null) {
				Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
			}
			
		}
		
	}

}
