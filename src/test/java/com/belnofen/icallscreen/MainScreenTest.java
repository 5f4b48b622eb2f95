/*
 * Checks on a Robolectric-built main screen that tapping a tab label shows that tab's panel and
 * hides the panel shown before. Each tap drains the main looper before the visibility asserts, so
 * the switch has already run.
 */
package com.belnofen.icallscreen;

import android.view.View;

import com.belnofen.icallscreen.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void theTabBarSwitchesPanels() {
        UserOnGuide.hasGrantedEverything();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        tap(main, R.id.contactsLable);
        assertEquals(View.VISIBLE, MainActivity.contactsTab.coordinator.getVisibility());
        tap(main, R.id.settingsLabel);
        assertEquals(View.VISIBLE, MainActivity.settingsTab.settingsLayout.getVisibility());
        assertEquals(View.GONE, MainActivity.contactsTab.coordinator.getVisibility());
        tap(main, R.id.favoritesLable);
        assertEquals(View.GONE, MainActivity.settingsTab.settingsLayout.getVisibility());
    }

    /**
     * The click goes to the label's parent view, not to the label itself. Idling the main looper
     * afterwards runs any work the click posted before the caller asserts.
     */
    private static void tap(MainActivity main, int label) {
        ((View) main.findViewById(label).getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }
}
