package com.belnofen.icallscreen.theme;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Night mode of the whole app: -1 follows the system, 1 is light, 2 is dark (AppCompatDelegate's modes).
 */
public final class ThemeHelper {

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public static void applyTheme(int mode) {
        setNightMode(mode);
    }
}
