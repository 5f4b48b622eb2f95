/*
 * Runs on the UI thread when PurchaseListener in mode 4 gets a billing result with code 0. It
 * shows a short confirmation toast and stores isPremium as true. It then restarts the app at
 * SplashActivity and finishes the billing screen, so back does not return to it.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.InAppBillingActivity;
import com.belnofen.icallscreen.activity.SplashActivity;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;

public final class SubscriptionActivatedRunnable implements Runnable {
    public final InAppBillingActivity activity;

    public SubscriptionActivatedRunnable(InAppBillingActivity inAppBillingActivity) {
        this.activity = inAppBillingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InAppBillingActivity inAppBillingActivity = this.activity;
        // The duration argument 0 is Toast.LENGTH_SHORT.
        Toast.makeText(inAppBillingActivity, "Subscription activated, Enjoy!", 0).show();
        PreferenceManager.Companion.getInstance(inAppBillingActivity).putBoolean(Constant.isPremium, true);
        inAppBillingActivity.startActivity(new Intent(inAppBillingActivity, SplashActivity.class));
        inAppBillingActivity.finish();
    }
}
