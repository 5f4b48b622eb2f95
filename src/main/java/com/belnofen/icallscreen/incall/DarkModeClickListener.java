/*
 * Opens the dark-mode screen directly when the stored purchase flag is set; otherwise it first
 * shows an interstitial ad and hands a callback to the ad manager.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.DarkModeActivity;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.callbacks.BackgroundListCallback;
import com.belnofen.icallscreen.utils.Constant;

public final class DarkModeClickListener implements View.OnClickListener {
    public final SettingsScreen host;

    public DarkModeClickListener(SettingsScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen host = this.host;
        if (Constant.getPurchaseValueFromPref(host.hostActivity)) {
            Intent intent = new Intent(host.hostActivity, DarkModeActivity.class);
            intent.addFlags(268435456);
            host.hostActivity.startActivity(intent);
        } else {
            // The callback is built with mode 6 and this listener, so it can reach the host once
            // the ad step ends.
            InterstitialManager.getInstance().showInterstitial(host.hostActivity, new BackgroundListCallback(6, this));
        }
    }
}
