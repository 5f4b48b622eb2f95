/*
 * Closes the speed dial screen when its close control is clicked, with no save or confirmation
 * step.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.SpeedDialActivity;

public final class SpeedDialCloseClickListener implements View.OnClickListener {
    public final SpeedDialActivity activity;

    public SpeedDialCloseClickListener(SpeedDialActivity speedDialActivity) {
        this.activity = speedDialActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
