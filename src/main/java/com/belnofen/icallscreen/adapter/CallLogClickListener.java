/*
 * Opens CallLogActivity directly when the purchase flag in preferences is set. All other users are
 * first sent through an interstitial ad via InterstitialManager.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.CallLogActivity;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler;
import com.belnofen.icallscreen.utils.Constant;

public final class CallLogClickListener implements View.OnClickListener {
    public final CallHistoryAdapter screen;

    public CallLogClickListener(CallHistoryAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        CallHistoryAdapter outer = screen;
        boolean purchaseValueFromPref = Constant.getPurchaseValueFromPref(outer.activity);
        if (purchaseValueFromPref) {
            outer.activity.startActivity(new Intent(outer.activity, CallLogActivity.class));
        } else {
            // No activity is started on this path; MultiCallbackHandler is given code 11 and this
            // listener.
            InterstitialManager.getInstance().showInterstitial(
                    outer.activity, new MultiCallbackHandler(11, this));
        }
    }
}
