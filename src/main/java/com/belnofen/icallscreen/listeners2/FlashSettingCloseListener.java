/*
 * Ends the flash settings screen on tap by calling finish, which returns the user to the screen
 * that launched it.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.FlashSettingActivity;

public final class FlashSettingCloseListener implements View.OnClickListener {
    public final FlashSettingActivity activity;

    public FlashSettingCloseListener(FlashSettingActivity flashSettingActivity) {
        this.activity = flashSettingActivity;
    }

    @Override   
    public final void onClick(View view) {
        this.activity.finish();
    }
}
