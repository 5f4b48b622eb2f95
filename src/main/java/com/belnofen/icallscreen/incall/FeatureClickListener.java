/*
 * Opens the clicked feature through SettingsScreen.openFeature when the stored purchase flag is
 * set. Otherwise it shows an interstitial first, using a ViewAdListener that keeps this listener
 * and the clicked view.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.listeners.ViewAdListener;
import com.belnofen.icallscreen.utils.Constant;

public final class FeatureClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public FeatureClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen screen = this.screen;
        // The view is passed on in both cases, so openFeature can tell which feature was tapped.
        if (Constant.getPurchaseValueFromPref(screen.activity)) {
            screen.openFeature(view);
        } else {
            InterstitialManager.getInstance()
                    .showInterstitial(screen.activity, new ViewAdListener(this, 1, view));
        }
    }
}
