/*
 * Opens the fake call screen in a new task when the stored purchase flag is set. Otherwise it
 * shows an interstitial through InterstitialManager and passes a MultiRoleTask built with this
 * listener. QuickResponseClickListener uses the same task class with a different code.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.executor.MultiRoleTask;
import com.belnofen.icallscreen.utils.Constant;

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
            InterstitialManager.getInstance().showInterstitial(screen.activity, new MultiRoleTask(5, this));
        }
    }
}
