package com.veldenix.kapdiya.btd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.concurrent.Callable;

import mybtd.DirectoryServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Runs each test against a fresh server stand-in that the app's URLs reach through the proxy setting. */
public abstract class AppTestBase {

    DirectoryServer server;

    @Before
    public void startServer() throws Exception {
        server = new DirectoryServer(0);
        server.useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Posts a member through the app's own form sender. */
    static void postMember(String name, String phone, String catId, String desc) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("me_name", name);
        data.put("me_phno", phone);
        data.put("me_email", "");
        data.put("me_address", "");
        data.put("cat_id", catId);
        data.put("me_desc", desc);
        data.put("me_image", "");
        data.put("filename", name + ".png");
        new RegisterUserClass().sendPostRequest("http://directory.example/mybtd/newmember.php", data);
    }

    /** HomeActivity with the given fragment in its frame, as a menu button puts it there. */
    static HomeActivity show(Fragment fragment) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.getFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commit();
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds, as background work finishes. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Whether a TextView with this text is shown anywhere in the activity's window. */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (find(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
