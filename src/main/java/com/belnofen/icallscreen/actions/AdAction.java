/*
 * Hands control from the ad manager to the call blocking screen: when the interstitial completes,
 * onAdComplete gets the SettingsScreen from the stored listener and starts CallBlockActivity from
 * its activity.
 */
package com.belnofen.icallscreen.actions;

import android.content.Intent;

import com.belnofen.icallscreen.activity.CallBlockActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.incall.CallBlockClickListener;
import com.belnofen.icallscreen.incall.SettingsScreen;

/**
 * Runs after the interstitial. Kind 5 opens call blocking in a new task.
 */
public final class AdAction implements AdCompleteListener {
    public final int kind;
    /**
     * Must be a CallBlockClickListener; any other object throws ClassCastException in
     * onAdComplete.
     */
    public final Object target;

    public AdAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdComplete() {
        // Only a default branch exists, so every kind takes this path.
        switch (kind) {
            default:
                SettingsScreen screen = ((CallBlockClickListener) target).screen;
                Intent intent = new Intent(screen.activity, CallBlockActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                screen.activity.startActivity(intent);
        }
    }
}
