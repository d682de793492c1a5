/*
 * Checks the start-up path. The lazily created application fetches the config at Settings.BASEURL
 * into Settings. SplashActivity then opens MainActivity, asks for an update, refuses to run under
 * another package, or shows a toast and stays when the config cannot be read. Live-mode tests
 * first wait until interval_inter reads the served 7 rather than the 3 set before each test, which
 * shows the application's own load has finished. Test mode skips the server and is driven by
 * advancing the looper clock by hand.
 */
package com.solneria.pasticuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solneria.pasticuan.activity.MainActivity;
import com.solneria.pasticuan.activity.SplashActivity;
import com.solneria.pasticuan.config.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class StartupTest extends AppTestBase {

    /**
     * With lazy loading on, the first call is what creates the application and so starts its
     * config request.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private SplashActivity startSplash() throws InterruptedException {
        app();
        waitFor(() -> Settings.interval_inter == 7);
        // Built only after the config has reached Settings.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static AlertDialog dialogShown() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The cast assumes the latest dialog is an AlertDialog; waitFor only checks that one
        // exists.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Runs the work the click posts, such as starting an intent or finishing, before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applicationLoadsTheConfigIntoSettings() throws InterruptedException {
        app();
        waitFor(() -> Settings.interval_inter == 7);
        assertEquals(url("/posts"), Settings.database);
        assertEquals("open-1", Settings.app_open);
        assertEquals("banner-1", Settings.banner_ad);
        // on_off_ap was reset to false before the test, so true can only come from the served
        // config.
        assertTrue(Settings.on_off_ap);
    }

    @Test
    public void testModeOpensMainActivityAfterTwoSeconds() {
        Settings.mode_tes = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing may start by 1.9 s, and MainActivity must be started by 2.1 s, bracketing the
        // two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingDuringTheSplashDelayOpensNothing() {
        Settings.mode_tes = true;
        // The splash is destroyed before the delay ends; 3 s later, no start may have been
        // recorded.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void liveSplashOpensMainActivityWithAndWithoutTheStartIoSplash() throws InterruptedException {
        for (boolean startIo : new boolean[] {true, false}) {
            // Each pass serves a new config and builds a fresh splash; getNextStartedActivity
            // removes the intent it returns, so the second pass sees only its own start.
            serveConfig("com.solneria.pasticuan", "null", startIo);
            SplashActivity splash = startSplash();
            waitFor(splash::isFinishing);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void updatePromptOpensTheStoreOrItsWebPageAndExitCloses() throws InterruptedException {
        // pc is the app's own package and link_new_app names a package, which brings up the update
        // prompt.
        serveConfig("com.solneria.pasticuan", "com.example.newer", false);
        SplashActivity splash = startSplash();
        AlertDialog dialog = dialogShown();
        assertFalse(shadowOf(dialog).isCancelable());

        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.newer", store.getDataString());

        // No app takes market:// here, only the browser takes the web page.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.example.newer"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app()).checkActivities(true);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(web.getData(), shadowOf(app()).getNextStartedActivity().getData());

        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anotherPackageGetsTheExitOnlyDialog() throws InterruptedException {
        // A pc other than the app's package gets the exit-only dialog.
        serveConfig("com.example.copy", "null", false);
        SplashActivity splash = startSplash();
        AlertDialog dialog = dialogShown();
        assertEquals("Do Not Change Anything In This Application",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void networkOrConfigErrorShowsToastAndSplashStays() throws InterruptedException {
        // No route exists for /missing, so every request there gets a 404.
        Settings.BASEURL = url("/missing");
        app();
        // The first toast comes from the application's own config request.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash makes its own request, which fails again and shows the second toast.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The body is now valid JSON holding only pc, so the request succeeds, but reading the
        // other settings fails and the third toast carries a different text.
        serve("/missing", "{\"pc\":\"com.solneria.pasticuan\"}".getBytes(StandardCharsets.UTF_8));
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("Failed To Load Settings, Try Again Later", ShadowToast.getTextOfLatestToast());
    }
}
