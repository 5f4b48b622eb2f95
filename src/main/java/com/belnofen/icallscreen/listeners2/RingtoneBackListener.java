/*
 * Closes the ringtone screen: a tap on the bound view runs the activity's back handling, as the
 * system Back key does.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.RingtoneActivity;

public final class RingtoneBackListener implements View.OnClickListener {

    public final RingtoneActivity activity;

    public RingtoneBackListener(RingtoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        this.activity.onBackPressed();
    }
}
