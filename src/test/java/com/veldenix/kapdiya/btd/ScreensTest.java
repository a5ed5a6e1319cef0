/*
 * Robolectric tests, with native graphics, for the app's screens other than the news fragment.
 * Most tests build an adapter from parallel lists and click a row or icon. They then take the
 * intent that Robolectric recorded as started and build the next activity from it with
 * buildActivity, so each step's extras are checked on the screen they reach. The news test also
 * posts a picture so the photo screen has one to load.
 */
package com.veldenix.kapdiya.btd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest extends AppTestBase {

    /**
     * Copies the values into a mutable ArrayList, the type the adapters take; Arrays.asList on its
     * own gives a fixed-size list.
     */
    static ArrayList<String> list(String... values) {
        return new ArrayList<String>(Arrays.asList(values));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Seven parallel lists, where index i of each list forms one member: row 0 is Ravi Dental with
     * an empty email and description, and row 1 is Mehta Labs with an empty address.
     */
    ListViewAdapter1 members(Activity host) {
        return new ListViewAdapter1(host, list("Ravi Dental", "Mehta Labs"), list("9825011111", "9825022222"),
                list("", "labs@mehta.example"), list("Station Road", ""), list("1", "2"), list("", "Blood tests"),
                list("http://directory.example/mybtd/member/ravi.png", "http://directory.example/mybtd/member/mehta.png"));
    }

    @Test
    public void memberRowOpensItsDetailWithNAForEmptyFields() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ListView parent = new ListView(home);
        // Robolectric records the started activity instead of running it, so the detail screen is
        // built from getNextStartedActivity().
        members(home).getView(0, null, parent).performClick();
        SingleItemView detail = Robolectric.buildActivity(SingleItemView.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Ravi Dental", detail.getTitle().toString());
        assertEquals("9825011111", text(detail, R.id.single_item_number));
        // Row 0's empty email and empty description must show as N/A, while its filled address
        // shows as given.
        assertEquals("N/A", text(detail, R.id.single_item_email));
        assertEquals("Station Road", text(detail, R.id.single_item_address));
        assertEquals("N/A", text(detail, R.id.single_item_description));
    }

    @Test
    public void callIconAsksThenDialsThatRowsNumber() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ListView parent = new ListView(home);
        // Row 1 is used so that the dialled number can be told apart from row 0's.
        members(home).getView(1, null, parent).findViewById(R.id.personcall).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want To Call....", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog starts calling with row 1's number; idle() lets queued work run
        // before that intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        calling call = Robolectric.buildActivity(calling.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:9825022222", dial.getDataString());
        assertTrue(call.isFinishing());
    }

    @Test
    public void newsRowOpensDetailAndItsPhoto() throws Exception {
        // The 40 passed here is the bitmap width the photo screen must show at the end of the
        // test.
        byte[] png = Files.readAllBytes(picture("fair.png", 40).toPath());
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("ne_title", "t");
        data.put("ne_desc", "d");
        data.put("ne_source", "s");
        data.put("ne_image", Base64.encodeToString(png, Base64.DEFAULT));
        data.put("filename", "fair.png");
        // The picture is posted with filename fair.png for news, so it can be fetched at the photo
        // URL below. The adapter row itself is built by hand, not from this post.
        new RegisterUserClass().sendPostRequest("http://app-server.example/mybtd/addnews.php", data);

        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        String photo = "http://app-server.example/mybtd/news/fair.png";
        new ListViewAdapter2(home, list("Fair Opens"), list("The fair opens today"), list("City Desk"),
                list("2026-12-01"), list("10:30:00"), list(photo)).getView(0, null, new ListView(home)).performClick();
        news_Single_item item = Robolectric.buildActivity(news_Single_item.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Fair Opens", text(item, R.id.news_single_title_textview));
        assertEquals("The fair opens today", text(item, R.id.news_single_descripation_textview));
        assertEquals("City Desk", text(item, R.id.news_single_source_textview));
        assertEquals("2026-12-01", text(item, R.id.news_single_date_textview));
        assertEquals("10:30:00", text(item, R.id.news_single_time_textview));

        // Tapping the photo passes the URL on under single_item_news_image_final, and
        // NewsImageView is launched with that intent.
        item.findViewById(R.id.news_single_photo).performClick();
        Intent open = shadowOf(item).getNextStartedActivity();
        assertEquals(photo, open.getStringExtra("single_item_news_image_final"));
        final ImageView image = (ImageView) Robolectric.buildActivity(NewsImageView.class, open).setup().get()
                .findViewById(R.id.news_image);
        // The image loads after setup, so the test waits until the ImageView holds a bitmap 40
        // pixels wide, which is the posted picture.
        waitFor(() -> {
            Drawable shown = image.getDrawable();
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 40;
        });
    }

    @Test
    public void aboutUsShowsItsPage() {
        Option_aboutus about = Robolectric.setupActivity(Option_aboutus.class);
        assertTrue(shows(about, about.getString(R.string.about_us)));
    }

    @Test
    public void contactUsHandsTheMessageToAMailApp() {
        Option_contactus contact = Robolectric.setupActivity(Option_contactus.class);
        type(contact, R.id.editname, "Nina");
        type(contact, R.id.editemail, "nina@example.com");
        type(contact, R.id.editcontact, "9825033333");
        type(contact, R.id.editmessage, "Please list my shop");
        contact.findViewById(R.id.sendmail).performClick();
        // The started intent carries the ACTION_SEND intent under EXTRA_INTENT, so it is unwrapped
        // before the checks.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Each typed field must appear somewhere in the mail text; the order of the fields and the
        // wording around them are not checked. The body doubles as the failure message.
        for (String part : new String[] {"Nina", "nina@example.com", "9825033333", "Please list my shop"}) {
            assertTrue(body, body.contains(part));
        }
    }

    @Test
    public void categoryPickerReturnsTheTappedRow() {
        CategoryList picker = Robolectric.setupActivity(CategoryList.class);
        ListView rows = (ListView) picker.findViewById(R.id.categorylistview);
        // Clicks the third row (position 2). The picker must return that row's label under Key
        // with RESULT_OK and then finish.
        shadowOf(rows).performItemClick(2);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Medical Stores", shadowOf(picker).getResultIntent().getStringExtra("Key"));
        assertTrue(picker.isFinishing());
    }
}
