/*
 * Opens the call block screen in a new task when the stored purchase flag is set. Otherwise it
 * asks the shared InterstitialManager to show an interstitial, passing an AdAction that wraps this
 * listener, so the ad flow holds a reference back to this click handler.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.actions.AdAction;
import com.belnofen.icallscreen.activity.CallBlockActivity;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.utils.Constant;

public final class CallBlockClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public CallBlockClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen screen = this.screen;
        // The stored purchase flag chooses between the direct launch and the interstitial.
        if (Constant.getPurchaseValueFromPref(screen.activity)) {
            Intent intent = new Intent(screen.activity, CallBlockActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.activity.startActivity(intent);
        } else {
            InterstitialManager.getInstance().showInterstitial(screen.activity, new AdAction(5, this));
        }
    }
}
