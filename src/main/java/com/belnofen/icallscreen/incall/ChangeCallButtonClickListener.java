/*
 * Handles the click on the change-call-button option. A purchased user who is online gets
 * ChangeCallButtonActivity, and a purchased user who is offline gets the NavigationHelper prompt
 * built for the clicked view. Other users go through an interstitial with a ViewAdAction that
 * carries this listener and the view.
 */
package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.actions.ViewAdAction;
import com.belnofen.icallscreen.activity.ChangeCallButtonActivity;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.ui.NavigationHelper;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.Utils;

public final class ChangeCallButtonClickListener implements View.OnClickListener {
    public final SettingsScreen screen;

    public ChangeCallButtonClickListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen screen = this.screen;
        boolean purchaseValueFromPref = Constant.getPurchaseValueFromPref(screen.activity);
        Activity activity = screen.activity;
        if (purchaseValueFromPref) {
            // The connectivity check runs only on the purchased path. Without a connection, the
            // helper built for the clicked view is shown instead.
            if (Utils.checkConnection(activity)) {
                activity.startActivity(new Intent(activity, ChangeCallButtonActivity.class));
            } else {
                NavigationHelper.forView(view).show();
            }
        } else {
            InterstitialManager.getInstance()
                    .showInterstitial(activity, new ViewAdAction(2, this, view, false));
        }
    }
}
