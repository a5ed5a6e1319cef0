/*
 * Robolectric tests of SessionManager and the Login screen on the test application. Login state is
 * checked through fresh SessionManager instances, so it must persist outside any one object.
 * Starts of Login or HomeActivity are read from the recorded started intents.
 */
package com.veldenix.kapdiya.btd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Robolectric gives each test a new application, so every test begins signed out, which the
     * first check in each test relies on.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keepsReadsAndClearsTheLogin() {
        SessionManager session = new SessionManager(app);
        assertFalse(session.isLoggedIn());
        session.createLoginSession("nina@example.com", "17");
        assertTrue(new SessionManager(app).isLoggedIn());
        assertEquals("nina@example.com", session.getUserDetails().get(SessionManager.KEY_NAME));
        assertEquals("17", session.getUserDetails().get(SessionManager.KEY_ID));

        // Logging out clears the stored id and starts Login from the application context.
        session.logoutUser();
        assertFalse(session.isLoggedIn());
        assertNull(session.getUserDetails().get(SessionManager.KEY_ID));
        assertEquals(Login.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkLoginOpensLoginOnlyWhenSignedOut() {
        SessionManager session = new SessionManager(app);
        session.checkLogin();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        session.createLoginSession("nina@example.com", "17");
        session.checkLogin();
        // Once the user is signed in, checkLogin starts nothing, so no further intent is recorded.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginNeedsBothFieldsThenSignsIn() {
        Login login = Robolectric.setupActivity(Login.class);
        // Only the email is filled, so the click must stop at the empty user id with a toast and
        // leave the user signed out.
        AppTestBase.type(login, R.id.login_email, "nina@example.com");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("Please Enter Your User Id", ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManager(app).isLoggedIn());

        AppTestBase.type(login, R.id.login_userid, "17");
        login.findViewById(R.id.login_button).performClick();
        // With both fields set, the typed user id is stored, HomeActivity is started and Login
        // finishes.
        assertEquals("17", new SessionManager(app).getUserDetails().get(SessionManager.KEY_ID));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
