package com.veldenix.kapdiya.btd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void opensOnTheContactsMenu() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Fragment shown = home.getFragmentManager().findFragmentById(R.id.framelayout);
        assertTrue(shown instanceof ContactsFragment);
        assertEquals("Contacts", home.getTitle().toString());
        assertEquals("Medical", ((Button) home.findViewById(R.id.conmedicalbtn)).getText().toString());
    }

    @Test
    public void optionsMenuOpensEachScreen() {
        int[] items = {R.id.action_addcontacts, R.id.action_addnews, R.id.action_aboutus, R.id.action_contactus};
        Class<?>[] screens = {Option_addcontacts.class, Option_News.class, Option_aboutus.class, Option_contactus.class};
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        for (int i = 0; i < items.length; i++) {
            home.onOptionsItemSelected(new RoboMenuItem(items[i]));
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
