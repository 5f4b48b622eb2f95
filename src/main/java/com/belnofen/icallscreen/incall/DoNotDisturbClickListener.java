/*
 * Toggles do-not-disturb from the settings screen. Each click flips
 * SettingsScreen.doNotDisturbEnabled, swaps the shared static icon between on and off, and writes
 * the new value to preferences under the PreferenceManager.doNotDisturb key.
 */
package com.belnofen.icallscreen.incall;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.belnofen.icallscreen.utils.PreferenceManager;

public final class DoNotDisturbClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public DoNotDisturbClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen screen = this.screen;
        PreferenceManager instance;
        String doNotDisturb;
        boolean enabled;
        // The branch is chosen from the in-memory flag, not from preferences, so the flag must be
        // loaded before the first click.
        if (!screen.doNotDisturbEnabled) {
            SettingsScreen.doNotDisturbIcon.setImageResource(R.drawable.ic_on);
            screen.doNotDisturbEnabled = Boolean.TRUE;
            instance = PreferenceManager.Companion.getInstance(screen.activity);
            doNotDisturb = PreferenceManager.doNotDisturb;
            enabled = true;
        } else {
            SettingsScreen.doNotDisturbIcon.setImageResource(R.drawable.ic_off);
            screen.doNotDisturbEnabled = Boolean.FALSE;
            instance = PreferenceManager.Companion.getInstance(screen.activity);
            doNotDisturb = PreferenceManager.doNotDisturb;
            enabled = false;
        }
        // Both branches end in this one write, so the stored value, the field and the icon always
        // agree after a click.
        instance.putBoolean(doNotDisturb, enabled);
    }
}
