package com.veldenix.kapdiya.btd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.Callable;

import com.sun.net.httpserver.HttpServer;

import mybtd.DirectoryServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Runs each test against a fresh server stand-in that the app's URLs reach through the proxy setting. */
public abstract class AppTestBase {

    DirectoryServer server;
    HttpServer down;

    @Before
    public void startServer() throws Exception {
        clearSnackbars();
        server = new DirectoryServer(0);
        server.useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
        if (down != null) {
            down.stop(0);
        }
    }

    /**
     * The support library queues Snackbars in a static singleton; one left by an earlier screen
     * would hold back the next until its activity, long gone, dismissed it.
     */
    static void clearSnackbars() throws Exception {
        Field queue = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    /** From now on the server fails every request, with 503, as a server that is down does. */
    void serverDown() throws Exception {
        down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        down.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        System.setProperty("http.proxyPort", String.valueOf(down.getAddress().getPort()));
    }

    /** Submits the form to a server that is down: the failure is told and the form stays. */
    void submitWhileServerDown(Activity form, int submit, String failure) throws Exception {
        serverDown();
        form.findViewById(submit).performClick();
        assertToast(failure);
        assertNull(shadowOf(form).getNextStartedActivity());
        server.useAsProxy();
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

    /** A PNG file of the given width, as a picture in the phone's gallery. */
    static File picture(String name, int width) throws Exception {
        File file = new File(Files.createTempDirectory("gallery").toFile(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /**
     * The gallery's part: answers the pick the activity started with a content URI naming the file
     * (null: a picture with no file path, as a cloud provider gives).
     */
    static void pick(Activity activity, File file) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        Gallery.path = file == null ? null : file.getPath();
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/1")));
    }

    /** Picks that can't be read: a picture with no file path, then a file that is no picture. */
    static void pickUnreadable(Activity activity, Runnable openGallery) throws Exception {
        openGallery.run();
        pick(activity, null);
        File text = new File(Files.createTempDirectory("gallery").toFile(), "note.txt");
        Files.write(text.toPath(), "no picture".getBytes("UTF-8"));
        openGallery.run();
        pick(activity, text);
        ShadowToast.reset();
    }

    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The width of the picture the server gives at this URL. */
    static int servedWidth(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        in.close();
        return bitmap.getWidth();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void assertToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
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
