/*
 * Opens InAppBillingActivity from the settings screen every time, with no purchase check, no ad
 * and no extra intent flags.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class InAppBillingClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public InAppBillingClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen screen = this.screen;
        Intent intent = new Intent(screen.activity, InAppBillingActivity.class);
        screen.activity.startActivity(intent);
    }
}
