/*
 * Stores a login flag, the user's email and the user's id in one private shared-preferences file,
 * and opens the Login screen when the flag is absent or false. createLoginSession writes all three
 * values together, isLoggedIn and checkLogin read the flag, getUserDetails reads the two strings,
 * and logoutUser empties the file before opening Login.
 */
package com.veldenix.kapdiya.btd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Context _context;
	int PRIVATE_MODE = Context.MODE_PRIVATE;
	private static final String PREF_NAME = "SocialPref";
	private static final String IS_LOGIN = "IsLoggedIn";

	public static final String KEY_NAME = "email";
	public static final String KEY_ID = "user_id";

	public SessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		// One editor is made here and reused by every write method, so pending edits from one call
		// are carried into the next commit.
		editor = pref.edit();
	}

	public void createLoginSession(String email,String userid) {

		editor.putBoolean(IS_LOGIN, true);
		editor.putString(KEY_NAME, email);
		editor.putString(KEY_ID, userid);
		// commit() writes to disk synchronously, so the new values are in place before this method
		// returns.
		editor.commit();
	}

	public void checkLogin(){
		if(!this.isLoggedIn()){
			Intent i = new Intent(_context, Login.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// NEW_TASK lets startActivity work when _context is not an Activity.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			_context.startActivity(i);

		}

	}
	public HashMap<String, String> getUserDetails(){
		HashMap<String, String> user = new HashMap<String, String>();
		// Keys missing from the file come back as null, for example after logoutUser has cleared
		// it.
		user.put(KEY_NAME, pref.getString(KEY_NAME, null));
		user.put(KEY_ID, pref.getString(KEY_ID, null));
		return user;
	}
	public void logoutUser(){
		// clear() plus commit() removes IS_LOGIN as well, so isLoggedIn falls back to its default
		// of false.
		editor.clear();
		editor.commit();
		editor.putBoolean(IS_LOGIN, false);
		Intent i = new Intent(_context, Login.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		_context.startActivity(i);

	}
	public boolean isLoggedIn(){
		// Defaults to false, so a fresh install counts as logged out.
		return pref.getBoolean(IS_LOGIN, false);
	}

}
