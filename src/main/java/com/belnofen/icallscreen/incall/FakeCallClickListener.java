package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.ads.AdManager;
import com.belnofen.icallscreen.callbacks.AdCallback;
import com.belnofen.icallscreen.utils.Constant;

/**
 * Purchased users open the fake call screen directly in a new task. Others get an interstitial
 * whose AdCallback is keyed 5 with this listener.
 */
public final class FakeCallClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public FakeCallClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen screen = this.screen;
        if (Constant.getPurchaseValueFromPref(screen.activity)) {
            Intent intent = new Intent(screen.activity, FakeCallActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.activity.startActivity(intent);
        } else {
            AdManager.getInstance().showInterstitial(screen.activity, new AdCallback(5, this));
        }
    }
}
