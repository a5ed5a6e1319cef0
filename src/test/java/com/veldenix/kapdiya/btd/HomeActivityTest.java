/*
 * Checks the home screen's start, its options menu, every menu button's target fragment and Back
 * on the medical menu, each through a HomeActivity built by Robolectric.
 */
package com.veldenix.kapdiya.btd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestBase {

    @Test
    public void opensOnTheContactsMenu() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Fragment shown = home.getFragmentManager().findFragmentById(R.id.framelayout);
        assertTrue(shown instanceof ContactsFragment);
        // The contacts menu shows under the title "Contacts", with its medical button.
        assertEquals("Contacts", home.getTitle().toString());
        assertEquals("Medical", ((Button) home.findViewById(R.id.conmedicalbtn)).getText().toString());
    }

    @Test
    public void optionsMenuOpensEachScreen() {
        // items and screens run in parallel: the item at index i must start the activity at index
        // i.
        int[] items = {R.id.action_addcontacts, R.id.action_addnews, R.id.action_aboutus, R.id.action_contactus};
        Class<?>[] screens = {Option_addcontacts.class, Option_News.class, Option_aboutus.class, Option_contactus.class};
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        for (int i = 0; i < items.length; i++) {
            // A RoboMenuItem carries only the id, which is all onOptionsItemSelected reads.
            home.onOptionsItemSelected(new RoboMenuItem(items[i]));
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Each menu's buttons, in order, with the fragment each one puts into the frame. */
    static final Object[][] MENUS = {
            {new ContactsFragment(), R.id.conmedicalbtn, Medical.class, R.id.contravellingbtn, TravellingFrag.class,
                    R.id.coneducationbtn, EducationFragment.class, R.id.conshoppingbtn, ShoppingFra.class,
                    R.id.conservicesbtn, ServicesFra.class, R.id.conofficebtn, OfficeFra.class,
                    R.id.confoodbtn, Sub_Food.class, R.id.conelectronicbtn, Sub_Electronic.class,
                    R.id.connewsbtn, NewsFra.class},
            {new Medical(), R.id.dr_clinic, Sub_Dr_Cli.class, R.id.hospital_labs, Sub_Hospital.class,
                    R.id.medical_stores, Sub_Medical.class},
            {new TravellingFrag(), R.id.cab, Sub_Cab.class, R.id.tour_travel, Sub_Tour_Tr.class},
            {new EducationFragment(), R.id.scl_clg, Sub_Scl.class, R.id.stationary, Sub_Statio.class,
                    R.id.tution_classes, Sub_Tution_Clas.class, R.id.training, Sub_Train.class},
            {new ShoppingFra(), R.id.ceramic_sanitary, Sub_Ceramic_Sanitary.class, R.id.all_new_fashion,
                    Sub_All_New_Fashion.class, R.id.furniture_house, Sub_Furniture_Ho.class,
                    R.id.giftcards_toys, Sub_GiftCards.class, R.id.handicrafts_arts, Sub_HandiCrafts.class,
                    R.id.groceries_stores, Sub_Groceries.class},
            {new ServicesFra(), R.id.tailors, Sub_Tail.class, R.id.photo_studio, Sub_Photo_Stu.class,
                    R.id.carpenter, Sub_Carpenter.class, R.id.party_marrigehall, Sub_Party_Marrig.class,
                    R.id.plumber, Sub_Plu.class, R.id.hair_salon, Sub_Hair.class},
            {new OfficeFra(), R.id.bank, Sub_Bank.class, R.id.post_office, Sub_Post_Offi.class,
                    R.id.insurence, Sub_Insur.class, R.id.news_media, Sub_News_M.class,
                    R.id.property_broker, Sub_Property_Bro.class, R.id.share_broker, Sub_Share_Bro.class},
            {new Sub_Food(), R.id.food_resta, Sub_Resturant.class, R.id.food_bakery, Sub_Bakery.class},
            {new Sub_Electronic(), R.id.ele_comdealer_btn, Sub_computerDelers.class,
                    R.id.ele_mobilestore_btn, Sub_Mobile_Store.class, R.id.ele_homeappli_btn, Sub_Home_Appliance.class},
    };

    @Test
    public void eachMenuButtonOpensItsScreen() throws Exception {
        for (Object[] menu : MENUS) {
            // Element 0 is the menu, then ids and classes alternate, so i walks the ids and i + 1
            // is each target; Medical's row of 7 gives i = 1, 3, 5.
            for (int i = 1; i < menu.length; i += 2) {
                // A fresh menu for each button, because the click replaces the one shown; the
                // instance in MENUS only supplies the class.
                Fragment fragment = ((Fragment) menu[0]).getClass().newInstance();
                HomeActivity home = show(fragment);
                home.findViewById((Integer) menu[i]).performClick();
                // Runs the fragment transaction the click committed.
                idle();
                assertEquals(menu[i + 1], home.getFragmentManager().findFragmentById(R.id.framelayout).getClass());
            }
        }
    }

    @Test
    public void backOnTheMedicalMenuOpensHome() {
        HomeActivity home = show(new Medical());
        // Pressing Back down on the medical menu starts HomeActivity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Releasing the key starts nothing more, so the menu acts on the press alone.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
