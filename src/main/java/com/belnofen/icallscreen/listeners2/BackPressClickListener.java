/*
 * Routes a click to the announcer activity's onBackPressed, so the view behaves as the system back
 * key would for that screen.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallAnnouncerActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final CallAnnouncerActivity activity;

    public BackPressClickListener(CallAnnouncerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
