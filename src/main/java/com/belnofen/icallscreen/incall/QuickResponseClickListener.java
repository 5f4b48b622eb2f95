/*
 * Opens the quick response screen in a new task when the stored purchase flag is set. Otherwise it
 * shows an interstitial through InterstitialManager with a MultiRoleTask built from this listener.
 * FakeCallClickListener uses the same task class with a different code.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.QuickResponseActivity;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.executor.MultiRoleTask;
import com.belnofen.icallscreen.utils.Constant;

public final class QuickResponseClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public QuickResponseClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen screen = this.screen;
        if (Constant.getPurchaseValueFromPref(screen.activity)) {
            Intent intent = new Intent(screen.activity, QuickResponseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.activity.startActivity(intent);
        } else {
            InterstitialManager.getInstance().showInterstitial(screen.activity, new MultiRoleTask(4, this));
        }
    }
}
