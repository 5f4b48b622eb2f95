/*
 * Starts the splash screen with default-dialer status, the required permissions and overlay
 * permission each granted or withheld, and checks which activity it opens next. Only the case with
 * all three granted leads to MainActivity; withholding any one of them leads to the guide. route()
 * polls over real time because the start may come after the first looper pass.
 */
package com.belnofen.icallscreen;

import android.app.Application;
import android.content.Intent;
import android.telecom.TelecomManager;

import com.belnofen.icallscreen.activity.GuideActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash screen's route: MainActivity only when the app is the default dialer, holds every permission of its
 * list and may draw overlays; the guide otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRouteTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each flag grants one condition. The overlay setting is assigned on every call, true or
     * false, so no test relies on an earlier value of it.
     */
    private void grant(boolean dialer, boolean permissions, boolean overlay) {
        if (dialer) {
            shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        }
        if (permissions) {
            // Grants exactly the list that SplashActivity exposes, so these tests track that list
            // as it changes.
            shadowOf(app).grantPermissions(SplashActivity.REQUIRED_PERMISSIONS_API33);
        }
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    /**
     * Polls up to 100 times, idling the main looper and then sleeping 20 ms, about 2 s in all, so
     * work that is not on the main looper has real time to finish. Returns the started class name,
     * or null if nothing started.
     */
    private String route() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void firstLaunchWithNothingGrantedShowsTheGuide() throws Exception {
        // With nothing granted, the splash routes to the guide.
        assertEquals(GuideActivity.class.getName(), route());
    }

    @Test
    public void launchWithEverythingGrantedOpensTheMainScreen() throws Exception {
        grant(true, true, true);
        assertEquals(MainActivity.class.getName(), route());
    }

    @Test
    public void notBeingTheDefaultDialerKeepsTheGuide() throws Exception {
        grant(false, true, true);
        assertEquals(GuideActivity.class.getName(), route());
    }

    @Test
    public void aMissingPermissionKeepsTheGuide() throws Exception {
        grant(true, false, true);
        assertEquals(GuideActivity.class.getName(), route());
    }

    @Test
    public void noOverlayPermissionKeepsTheGuide() throws Exception {
        grant(true, true, false);
        assertEquals(GuideActivity.class.getName(), route());
    }
}
