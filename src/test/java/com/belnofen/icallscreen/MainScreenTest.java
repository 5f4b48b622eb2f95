package com.belnofen.icallscreen;

import android.app.Application;
import android.telecom.TelecomManager;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void theTabBarSwitchesPanels() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        shadowOf(app).grantPermissions(SplashActivity.REQUIRED_PERMISSIONS_API33);
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        tap(main, R.id.contactsLable);
        assertEquals(View.VISIBLE, MainActivity.contactsTab.coordinator.getVisibility());
        tap(main, R.id.settingsLabel);
        assertEquals(View.VISIBLE, MainActivity.settingsTab.settingsLayout.getVisibility());
        assertEquals(View.GONE, MainActivity.contactsTab.coordinator.getVisibility());
        tap(main, R.id.favoritesLable);
        assertEquals(View.GONE, MainActivity.settingsTab.settingsLayout.getVisibility());
    }

    private static void tap(MainActivity main, int label) {
        ((View) main.findViewById(label).getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }
}
