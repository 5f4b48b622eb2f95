/*
 * Opens FlashSettingActivity from the settings screen without checking the purchase flag and
 * without extra intent flags, so it goes onto the current task.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.FlashSettingActivity;

public final class FlashSettingClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public FlashSettingClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen screen = this.screen;
        screen.activity.startActivity(new Intent(screen.activity, FlashSettingActivity.class));
    }
}
