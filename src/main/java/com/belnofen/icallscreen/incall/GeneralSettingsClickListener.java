/*
 * Opens GeneralActivity from the settings screen unconditionally, using the screen's activity as
 * the context for the launch.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.GeneralActivity;

public final class GeneralSettingsClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public GeneralSettingsClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen screen = this.screen;
        screen.activity.startActivity(new Intent(screen.activity, GeneralActivity.class));
    }
}
