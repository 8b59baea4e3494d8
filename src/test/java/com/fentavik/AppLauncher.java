/*
 * Runs the real home screen under Robolectric against a local BackendServer and reports what a
 * user would see: it prints the title and the visible texts and saves a PNG of the window.
 */
package com.fentavik;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.fentavik.activity.MainActivity;
import com.ky.syntask.net.UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does, in its host: the stand-in server on a free loopback port,
 * MainActivity visible, the location fix from -Dlocation.fix. Prints the texts on screen and
 * writes target/home.png. Run it as the README says; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1100dp")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        BackendServer server = new BackendServer(0);
        // Set before the activity is built, since UrlConfig reads this property when the app asks
        // for its URLs.
        System.setProperty(UrlConfig.SERVER_KEY, server.address());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // About three seconds of draining the main looper, with sleeps in between, lets the
        // background request threads finish and post their results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        System.out.println("Title: " + activity.getTitle());
        printTexts(activity.getWindow().getDecorView());
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the tall w400dp-h1100dp
        // configuration.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist; PNG ignores the quality
        // value of 100.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
        server.stop();
    }

    private static void printTexts(View view) {
        // A hidden view is skipped along with its whole subtree, so only texts on screen are
        // printed, each indented by two spaces.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
