/*
 * Checks that the application, already created by Robolectric before the test, sets itself as
 * instance and follows the system night mode by default, and that a SYSTEM_THEME value stored
 * before a new onCreate switches the mode to night.
 */
package com.belnofen.icallscreen;

import androidx.appcompat.app.AppCompatDelegate;

import com.belnofen.icallscreen.utils.SP_Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class TrueCallApplicationTest {

    @Test
    public void startFollowsTheStoredThemeAndResourcesResolve() {
        TrueCallApplication app = (TrueCallApplication) RuntimeEnvironment.getApplication();
        assertSame(app, TrueCallApplication.instance);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        SP_Helper.putIntValueInSharedpreference(app, SP_Helper.SYSTEM_THEME, 102);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default night mode is static for the whole process, so it is reset here to keep it
        // from leaking into other tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        assertEquals("Call Screen", app.getString(R.string.app_name));
    }
}
