/*
 * Opens the speed-dial screen from settings when the stored purchase flag is set, with no
 * connection check. Otherwise it shows an interstitial with a fetcher of kind 3 that holds this
 * listener but not the clicked view.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.fetch.ByteBufferFetcher;
import com.belnofen.icallscreen.activity.SpeedDialActivity;
import com.belnofen.icallscreen.utils.Constant;

public final class SpeedDialClickListener implements View.OnClickListener {

    public final SettingsScreen host;

    public SpeedDialClickListener(SettingsScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (Constant.getPurchaseValueFromPref(host.hostActivity)) {
            Intent speedDialIntent = new Intent(host.hostActivity, SpeedDialActivity.class);
            // NEW_TASK is added here, while the ringtone and wallpaper entries start their screens
            // through Help.nextstep.
            speedDialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.hostActivity.startActivity(speedDialIntent);
        } else {
            InterstitialManager.getInstance().showInterstitial(host.hostActivity, new ByteBufferFetcher(3, this));
        }
    }
}
