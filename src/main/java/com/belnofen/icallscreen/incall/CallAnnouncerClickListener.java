/*
 * Opens the call announcer screen when the purchase flag kept in preferences is set. Without it,
 * the click goes through the shared InterstitialManager instead, which is handed an AdHandler that
 * carries this listener. The activity is started with FLAG_ACTIVITY_NEW_TASK.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.CallAnnouncerActivity;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.handlers.AdHandler;
import com.belnofen.icallscreen.utils.Constant;

public final class CallAnnouncerClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public CallAnnouncerClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen screen = this.screen;
        // The purchase flag decides between opening the screen directly and showing an
        // interstitial first.
        if (Constant.getPurchaseValueFromPref(screen.activity)) {
            Intent intent = new Intent(screen.activity, CallAnnouncerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.activity.startActivity(intent);
        } else {
            InterstitialManager.getInstance().showInterstitial(screen.activity, new AdHandler(4, this));
        }
    }
}
