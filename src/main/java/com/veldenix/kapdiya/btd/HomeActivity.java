/*
 * Sets up the home screen's frame and options menu: onCreate fills R.id.framelayout with a
 * ContactsFragment on a fresh start only, and onOptionsItemSelected maps four menu ids to the
 * activity each one starts.
 */
package com.veldenix.kapdiya.btd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Launcher. Hosts the category screens in R.id.framelayout, starting on the contacts menu, and
 * opens the add and information screens from the options menu.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // After re-creation, such as on rotation, the fragment manager restores whatever screen
        // was in the frame, and replacing it here would send the user back to the contacts menu.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.framelayout, new ContactsFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_addcontacts) {
            startActivity(new Intent(HomeActivity.this, Option_addcontacts.class));
        } else if (id == R.id.action_addnews) {
            startActivity(new Intent(HomeActivity.this, Option_News.class));
        } else if (id == R.id.action_aboutus) {
            startActivity(new Intent(HomeActivity.this, Option_aboutus.class));
        } else if (id == R.id.action_contactus) {
            startActivity(new Intent(HomeActivity.this, Option_contactus.class));
        } else {
            // Ids not listed keep the superclass's handling and its result.
            return super.onOptionsItemSelected(item);
        }
        // True marks the item consumed once its screen has been started.
        return true;
    }
}
