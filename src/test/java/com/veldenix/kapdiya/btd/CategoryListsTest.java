/*
 * Tests every category list and the news list against data posted through the app's own senders:
 * one member per category shows only in its own list, an empty category says so, a view made again
 * lists each row once, leaving before rows arrive closes the loading dialog, and a failed download
 * is reported.
 */
package com.veldenix.kapdiya.btd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CategoryListsTest extends AppTestBase {

    /**
     * Every category list fragment; the tests build each through its no-argument constructor.
     */
    static final Class<?>[] LISTS = {Sub_Dr_Cli.class, Sub_Hospital.class, Sub_Medical.class,
            Sub_Medical_Stores.class, Sub_Scl.class, Sub_Statio.class, Sub_Tution_Clas.class,
            Sub_Train.class, Sub_Bank.class, Sub_Post_Offi.class, Sub_Insur.class, Sub_News_M.class,
            Sub_Property_Bro.class, Sub_Share_Bro.class, Sub_Tail.class, Sub_Photo_Stu.class,
            Sub_Carpenter.class, Sub_Party_Marrig.class, Sub_Plu.class, Sub_Hair.class,
            Sub_Ceramic_Sanitary.class, Sub_All_New_Fashion.class, Sub_Furniture_Ho.class,
            Sub_GiftCards.class, Sub_HandiCrafts.class, Sub_Groceries.class, Sub_Cab.class,
            Sub_Tour_Tr.class, Sub_Resturant.class, Sub_computerDelers.class,
            Sub_Home_Appliance.class, Sub_Mobile_Store.class, Sub_Bakery.class};

    /** The list fragments and the news list: each downloads its rows as its view is made. */
    static final List<Class<?>> DOWNLOADERS = new ArrayList<Class<?>>(Arrays.asList(LISTS));

    static {
        // NewsFra joins only here, since it has no cat field for catOf and its list has another
        // view id.
        DOWNLOADERS.add(NewsFra.class);
    }

    /** The category id a list fragment asks for. */
    static String catOf(Fragment fragment) throws Exception {
        // getDeclaredField finds only fields declared on the fragment's own class, so each list
        // must declare cat itself, not inherit it.
        return (String) fragment.getClass().getDeclaredField("cat").get(fragment);
    }

    static ListView listOf(HomeActivity home) throws Exception {
        // Each category fragment puts its list under this same id.
        final ListView list = (ListView) home.findViewById(R.id.dr_clinic_listview);
        // The adapter is set only once the download has bound rows, so its presence means they are
        // in.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The fragment's list, once its download has bound it. */
    static ListView listIn(HomeActivity home, Fragment fragment) throws Exception {
        return fragment instanceof NewsFra ? NewsTest.newsList(home) : listOf(home);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachListShowsItsOwnCategoryOnly() throws Exception {
        // One member per category id from 1 to 32; odd ids get a description, even ids none. Cat
        // 7, for example, gives "member 7", phone "987" and "desc 7".
        for (int cat = 1; cat <= 32; cat++) {
            postMember("member " + cat, "98" + cat, String.valueOf(cat), cat % 2 == 0 ? "" : "desc " + cat);
        }
        for (Class<?> type : LISTS) {
            Fragment fragment = (Fragment) type.newInstance();
            String cat = catOf(fragment);
            ListView list = listOf(show(fragment));
            // A count of 1 means the list asked for its own id and got no other category's member.
            assertEquals(type.getSimpleName(), 1, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals(type.getSimpleName(), "member " + cat, text(row, R.id.personname));
            assertEquals("98" + cat, text(row, R.id.personphonenumber));
            // An empty description shows as "N/A".
            assertEquals(Integer.parseInt(cat) % 2 == 0 ? "N/A" : "desc " + cat, text(row, R.id.persondesignation));
        }
    }

    @Test
    public void emptyCategoryShowsNotDataFound() throws Exception {
        // Nothing is posted in this test, so the list binds with zero rows.
        final HomeActivity home = show(new Sub_Cab());
        assertEquals(0, listOf(home).getAdapter().getCount());
        waitFor(() -> shows(home, "Not Data Found"));
    }

    @Test
    public void viewMadeAgainListsEachRowOnce() throws Exception {
        for (int cat = 1; cat <= 32; cat++) {
            postMember("member " + cat, "98" + cat, String.valueOf(cat), "");
        }
        NewsTest.postNews("fair opens");
        for (Class<?> type : DOWNLOADERS) {
            Fragment fragment = (Fragment) type.newInstance();
            HomeActivity home = show(fragment);
            listIn(home, fragment);
            // Detaching and attaching makes the fragment's view again, which starts a second
            // download; a count still of 1 shows the rows were not appended to the first ones.
            home.getFragmentManager().beginTransaction().detach(fragment).commit();
            idle();
            home.getFragmentManager().beginTransaction().attach(fragment).commit();
            idle();
            assertEquals(type.getSimpleName(), 1, listIn(home, fragment).getAdapter().getCount());
        }
    }

    @Test
    public void leavingBeforeTheRowsArriveClosesTheDialog() throws Exception {
        // Background tasks wait in this executor until runAll, so the frame is replaced while the
        // download is still pending.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        for (Class<?> type : DOWNLOADERS) {
            HomeActivity home = show((Fragment) type.newInstance());
            // The loading dialog the list opened as its download started.
            Dialog loading = ShadowDialog.getLatestDialog();
            home.getFragmentManager().beginTransaction().replace(R.id.framelayout, new ContactsFragment()).commit();
            idle();
            // The download finishes only after the list has left the screen.
            background.runAll();
            idle();
            assertFalse(type.getSimpleName(), loading.isShowing());
        }
    }

    @Test
    public void failedDownloadSaysSo() throws Exception {
        serverDown();
        for (Class<?> type : DOWNLOADERS) {
            // The failure message goes through the Snackbar queue, so the previous list's message
            // must not hold back this one.
            clearSnackbars();
            final HomeActivity home = show((Fragment) type.newInstance());
            waitFor(() -> shows(home, "Loading Failed"));
        }
    }
}
