/*
 * Runs on the UI thread when PurchaseListener, in any mode but 4, gets a billing result with code
 * 0. It stores the isPremium flag as true, restarts the app at SplashActivity and closes the
 * billing screen.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;

import com.belnofen.icallscreen.activity.InAppBillingActivity;
import com.belnofen.icallscreen.activity.SplashActivity;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;

public final class PremiumActivatedRunnable implements Runnable {
    public final InAppBillingActivity activity;

    public PremiumActivatedRunnable(InAppBillingActivity inAppBillingActivity) {
        this.activity = inAppBillingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The flag is set before navigating away. Finishing afterwards removes the billing screen
        // from the back stack.
        PreferenceManager.Companion.getInstance(this.activity).putBoolean(Constant.isPremium, true);
        InAppBillingActivity inAppBillingActivity = this.activity;
        inAppBillingActivity.startActivity(new Intent(inAppBillingActivity, SplashActivity.class));
        inAppBillingActivity.finish();
    }
}
