/*
 * Handles the ringtone entry on the settings screen. With the stored purchase flag set, it opens
 * the ringtone screen through Help.nextstep when a connection is present, and otherwise shows a
 * NavigationHelper message built for the clicked view. Without the flag it shows an interstitial.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.ui.NavigationHelper;
import com.belnofen.icallscreen.activity.RingtoneActivity;
import com.belnofen.icallscreen.tasks.AppSetIdStore;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.Help;
import com.belnofen.icallscreen.utils.Utils;

public final class RingtoneClickListener implements View.OnClickListener {

    public final SettingsScreen host;

    public RingtoneClickListener(SettingsScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (Constant.getPurchaseValueFromPref(host.hostActivity)) {
            if (Utils.checkConnection(host.hostActivity)) {
                Help.nextstep(host.hostActivity, RingtoneActivity.class);
            } else {
                NavigationHelper.forView(v).show();
            }
        } else {
            // The interstitial gets a holder of kind 1 that carries this listener and the clicked
            // view.
            InterstitialManager.getInstance().showInterstitial(host.hostActivity, new AppSetIdStore(this, 1, v));
        }
    }
}
