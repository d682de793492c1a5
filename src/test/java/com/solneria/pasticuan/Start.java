/*
 * Every 50 ms of real sleep, the main looper runs 50 ms of posted work, for a fixed 8 s. Any
 * activity the app has asked to start since then is built through create, start and resume with
 * its own intent and becomes the front screen, while the earlier one is left as it is. Intents
 * with no component, such as a store link, are skipped. Afterwards the visible texts are printed
 * depth first, then those of the latest dialog if it is still showing, and that dialog's window,
 * when shown, is what gets drawn to the file.
 */
package com.solneria.pasticuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solneria.pasticuan.activity.SplashActivity;
import com.solneria.pasticuan.config.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's host here, not a test: `mvn -q test -Dtest=Start -Dconfig=URL` starts the application
 * and the launcher activity as Android would, with Settings.BASEURL at URL, runs the main looper
 * with the real clock, starts each activity that the app asks for, then prints what the front
 * screen shows and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Keeps the default BASEURL when -Dconfig is absent.
        Settings.BASEURL = System.getProperty("config", Settings.BASEURL);
        Activity front = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the whole 8 s even if the app settles earlier, so delayed starts such as the splash
        // timer are still caught.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        System.out.println("Activity: " + front.getClass().getSimpleName());
        View window = front.getWindow().getDecorView();
        printTexts(window);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            window = dialog.getWindow().getDecorView();
            printTexts(window);
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and target/ must already exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // isShown is false for a view that is hidden or has a hidden ancestor, so only on-screen
        // text is printed; empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
