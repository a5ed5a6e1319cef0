/*
 * Runs the app's home screen once as a program: main hands the class to JUnit, whose Robolectric
 * runner executes start. The server must be running and set as the HTTP proxy before HomeActivity
 * is set up, so that the activity's requests reach it.
 */
package com.veldenix.kapdiya.btd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;

import java.io.FileOutputStream;

import mybtd.DirectoryServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on its host here, Robolectric: starts the server stand-in, launches HomeActivity,
 * prints its title, buttons and menu and writes the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Runs through JUnit so that the RunWith runner builds the Android environment. Failures
        // print their traces, and the exit code is 0 only on success.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        DirectoryServer server = new DirectoryServer(0);
        server.useAsProxy();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        System.out.println("Screen: " + home.getTitle());
        printButtons(home.getWindow().getDecorView());
        View screen = home.getWindow().getDecorView();
        // PopupMenu only supplies an empty Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(home, screen).getMenu();
        home.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
        // Uses the decor view's size after setup; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must exist, or FileOutputStream throws.
        FileOutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Picture: target/start.png");
        server.stop();
    }

    /**
     * Walks the views depth-first, printing each Button's text in child order; other leaf views
     * print nothing.
     */
    static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
