/*
 * Both news forms, Option_News and Option_A_newsss, go through the same steps:
 * checksFieldsThenPicture submits with one more field filled each time, then postsAndLists sends
 * the form, first while the server is down, and follows the item to the news list and its detail
 * screen.
 */
package com.veldenix.kapdiya.btd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make PNGs really encode and decode, which the width check needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddNewsTest extends AppTestBase {

    /**
     * Submits with title, description and source filled one by one, checking each message, then
     * with pictures that can't be read.
     */
    static void checksFieldsThenPicture(Activity form, Runnable openGallery) throws Exception {
        form.findViewById(R.id.btnnewsubmit).performClick();
        assertToast("Please Enter Your Title");
        type(form, R.id.etnewstitle, "Road Opens");
        form.findViewById(R.id.btnnewsubmit).performClick();
        // The toast text, spelling included, must match the form's exactly.
        assertToast("Please Enter Your Descripation");
        type(form, R.id.etdescription, "The new road opens today");
        form.findViewById(R.id.btnnewsubmit).performClick();
        assertToast("Please Enter Your Source");
        type(form, R.id.etsourcenews, "City Desk");
        form.findViewById(R.id.btnnewsubmit).performClick();
        assertToast("Please Tap Picture Icon And Select Picture");
        // Neither unreadable pick counts as a picture, so the next submit gives the same message.
        pickUnreadable(form, openGallery);
        form.findViewById(R.id.btnnewsubmit).performClick();
        assertToast("Please Tap Picture Icon And Select Picture");
    }

    /**
     * Posts the filled form, first to a server that is down, and checks the item in the news list
     * and its detail screen.
     */
    void postsAndLists(Activity form) throws Exception {
        // On failure the form stays open, so the retry below sends the same filled fields.
        submitWhileServerDown(form, R.id.btnnewsubmit, "Add News Failed....");
        form.findViewById(R.id.btnnewsubmit).performClick();
        assertToast("Add News Successfully....");
        assertEquals(HomeActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // Shown through HomeActivity because NewsFra downloads its rows as its view is made.
        HomeActivity home = show(new NewsFra());
        ListView list = NewsTest.newsList(home);
        assertEquals(1, list.getAdapter().getCount());
        // A row tap starts the detail screen; its intent is kept to build that screen below.
        list.getAdapter().getView(0, null, list).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        news_Single_item item = Robolectric.buildActivity(news_Single_item.class, detail).setup().get();
        // The typed title "Road Opens" shows in lower case.
        assertEquals("road opens", ((TextView) item.findViewById(R.id.news_single_title_textview)).getText().toString());
        // The date is the posting day, as year-month-day.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) item.findViewById(R.id.news_single_date_textview)).getText().toString());
        // Only the time's length, eight characters, is checked, since its value depends on the
        // clock.
        assertEquals(8, ((TextView) item.findViewById(R.id.news_single_time_textview)).getText().length());
        // 32 is the width given to road.png at the pick.
        assertEquals(32, servedWidth(detail.getStringExtra("single_item_news_image")));
    }

    @Test
    public void optionNewsChecksAndPosts() throws Exception {
        Option_News form = Robolectric.setupActivity(Option_News.class);
        checksFieldsThenPicture(form, form::selectImageFromGallery);
        // Option_News is tapped twice here, Option_A_newsss once below; pick then answers the next
        // started activity.
        form.findViewById(R.id.news_photo).performClick();
        form.findViewById(R.id.news_photo).performClick();
        pick(form, picture("road.png", 32));
        postsAndLists(form);
    }

    @Test
    public void optionANewsChecksAndPosts() throws Exception {
        Option_A_newsss form = Robolectric.setupActivity(Option_A_newsss.class);
        checksFieldsThenPicture(form, form::selectImageFromGallery);
        form.findViewById(R.id.news_photo).performClick();
        pick(form, picture("road.png", 32));
        postsAndLists(form);
    }
}
