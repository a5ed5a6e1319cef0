/*
 * Drives the add-contact form through its checks in order, then posts a full member after
 * unreadable picks and one failed submit, and finds it in the bank list with its picture served at
 * the width it was made with.
 */
package com.veldenix.kapdiya.btd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make PNGs really encode and decode, which picture and servedWidth need for their
 * widths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddContactTest extends AppTestBase {

    @Test
    public void checksNamePhoneCategoryEmailAndPicture() throws Exception {
        Option_addcontacts form = Robolectric.setupActivity(Option_addcontacts.class);
        form.findViewById(R.id.submit).performClick();
        assertToast("Please Enter Your Name");
        type(form, R.id.etname, "Asha Clinic");
        form.findViewById(R.id.submit).performClick();
        assertToast("Please Enter Your Phone No");
        type(form, R.id.etphonenumber, "9825000001");
        form.findViewById(R.id.submit).performClick();
        assertToast("Please Select Category");
        // The email field flags a bad address as it is typed, with no submit, and the later submit
        // still reaches the picture check with this address in place.
        type(form, R.id.etemail, "asha@");
        assertEquals("Invalid Email Address", ((EditText) form.findViewById(R.id.etemail)).getError());
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(1);
        form.findViewById(R.id.submit).performClick();
        assertToast("Please Tap Picture Icon And Select Picture");
    }

    @Test
    public void postedMemberShowsInItsCategoryWithItsPicture() throws Exception {
        Option_addcontacts form = Robolectric.setupActivity(Option_addcontacts.class);
        type(form, R.id.etname, "Asha Bank");
        type(form, R.id.etphonenumber, "9825000002");
        type(form, R.id.etemail, "asha@bank.example");
        type(form, R.id.etaddress, "Main Road");
        type(form, R.id.etdescription, "Savings");
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(8);
        // Neither unreadable pick counts as a picture, so the submit still asks for one.
        pickUnreadable(form, form::selectImageFromGallery);
        form.findViewById(R.id.submit).performClick();
        assertToast("Please Tap Picture Icon And Select Picture");
        form.findViewById(R.id.propic).performClick();
        // The first tap on the picture icon here starts no activity; the second opens the gallery
        // that pick answers.
        assertNull(shadowOf(form).getNextStartedActivity());
        form.findViewById(R.id.propic).performClick();
        pick(form, picture("bank.png", 24));

        // After the failure the same filled form is sent again, with nothing cleared.
        submitWhileServerDown(form, R.id.submit, "Add Contacts Failed....");
        form.findViewById(R.id.submit).performClick();
        assertToast("Add Contacts Successfully....");
        assertEquals(HomeActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        ListView list = CategoryListsTest.listOf(show(new Sub_Bank()));
        assertEquals(1, list.getAdapter().getCount());
        // The name is listed in lower case.
        assertEquals("asha bank", CategoryListsTest.text(list.getAdapter().getView(0, null, list), R.id.personname));
        // The adapter's item is the picture URL: the member folder plus the picked file's name.
        assertEquals("http://directory.example/mybtd/member/bank.png", list.getAdapter().getItem(0));
        // 24 is the width bank.png was made with, so the server holds the picked picture.
        assertEquals(24, servedWidth("http://directory.example/mybtd/member/bank.png"));
    }
}
