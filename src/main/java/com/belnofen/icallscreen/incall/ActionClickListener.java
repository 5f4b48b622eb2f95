/*
 * Handles a click on this settings entry. When the stored purchase flag is set it opens the keypad
 * at once; otherwise it shows an interstitial, passing a holder that carries this listener, kind 1
 * and the clicked view.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.measurement.ViewTaskHolder;
import com.belnofen.icallscreen.utils.Constant;

public final class ActionClickListener implements View.OnClickListener {

    public final SettingsScreen host;

    public ActionClickListener(SettingsScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (Constant.getPurchaseValueFromPref(host.hostActivity)) {
            host.openKeypad(v);
        } else {
            InterstitialManager.getInstance().showInterstitial(host.hostActivity, new ViewTaskHolder(this, 1, v));
        }
    }
}
