/*
 * Robolectric tests for the news screen. postNews sends an item to addnews.php through
 * RegisterUserClass.sendPostRequest. The test then shows NewsFra in HomeActivity and reads its
 * list through newsList. Posting comes first so the item is already there when the fragment loads
 * its list.
 */
package com.veldenix.kapdiya.btd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTestBase {

    static ListView newsList(HomeActivity home) throws Exception {
        final ListView list = (ListView) home.findViewById(R.id.newslist);
        // Waits until the list has an adapter, because callers call getAdapter() right away and
        // would get null while the fragment's list is still loading.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Posts a news item through the app's own form sender. */
    static void postNews(String title) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("ne_title", title);
        data.put("ne_desc", "the city fair opens today");
        data.put("ne_source", "city desk");
        data.put("ne_image", "");
        data.put("filename", "festival.png");
        new RegisterUserClass().sendPostRequest("http://app-server.example/mybtd/addnews.php", data);
    }

    @Test
    public void listsPostedNewsAndGoesBackToContacts() throws Exception {
        postNews("fair opens");
        HomeActivity home = show(new NewsFra());
        ListView list = newsList(home);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("fair opens", CategoryListsTest.text(row, R.id.firsttitle));
        assertEquals("city desk", CategoryListsTest.text(row, R.id.firstsource));

        // The button swaps the fragment in R.id.framelayout. idle() comes before the check so that
        // queued work from the click can run first.
        home.findViewById(R.id.newscontactsbtn).performClick();
        idle();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.framelayout) instanceof ContactsFragment);
    }

    @Test
    public void noNewsShowsNotDataFound() throws Exception {
        final HomeActivity home = show(new NewsFra());
        assertEquals(0, newsList(home).getAdapter().getCount());
        waitFor(() -> shows(home, "Not Data Found"));
    }
}
