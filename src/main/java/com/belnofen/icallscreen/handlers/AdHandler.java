/*
 * Starts CallAnnouncerActivity in a new task once an ad finishes, using the activity of the
 * SettingsScreen held by the target CallAnnouncerClickListener.
 */
package com.belnofen.icallscreen.handlers;

import android.content.Intent;

import com.belnofen.icallscreen.activity.CallAnnouncerActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.incall.CallAnnouncerClickListener;
import com.belnofen.icallscreen.incall.SettingsScreen;

/**
 * Runs after the interstitial. Kind 4 opens the call announcer settings in a new task.
 */
public final class AdHandler implements AdCompleteListener {
    public final int kind;
    public final Object target;

    public AdHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdComplete() {
        // Every kind takes the default branch, so the target must be a CallAnnouncerClickListener
        // whatever the kind; any other target throws ClassCastException.
        switch (kind) {
            default:
                SettingsScreen screen = ((CallAnnouncerClickListener) target).screen;
                Intent intent = new Intent(screen.activity, CallAnnouncerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                screen.activity.startActivity(intent);
        }
    }
}
