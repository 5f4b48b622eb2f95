/*
 * Receives purchase query results for the splash screen and stores whether the user is premium.
 * The kind given at construction picks the branch: 0 treats the listener as
 * SplashInAppBillingListener (one-time purchases), and any other value as
 * SplashSubsBillingListener (subscriptions). The cast throws if listener and kind don't match. On
 * a success code, a non-empty list writes isPremium true and an empty list writes false. Other
 * codes leave the preference as it was. Both branches write the same key, so the result handled
 * last decides it.
 */
package com.belnofen.icallscreen.listeners2;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.belnofen.icallscreen.billing.BillingSetupListener;
import com.belnofen.icallscreen.billing.BillingStatus;
import com.belnofen.icallscreen.billing.PurchasesResultListener;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;

import java.util.List;

public final class PurchaseQueryListener implements PurchasesResultListener {

    public final BillingSetupListener listener;
    /**
     * 0 selects the in-app branch; every other value selects the subscription branch.
     */
    public final int kind;

    public PurchaseQueryListener(BillingSetupListener billingSetupListener, int id) {
        this.kind = id;
        this.listener = billingSetupListener;
    }

    @Override
    public void onPurchasesResponse(BillingStatus billingResult, List list) {

        switch (this.kind) {
            case 0: {
                SplashInAppBillingListener delegate = (SplashInAppBillingListener) this.listener;
                // getClass has no effect here other than throwing if delegate is null.
                delegate.getClass();
                if (billingResult.responseCode == 0 /* Success */) {
                    Log.e("TAG", "onBillingSetupFinished: " + billingResult.responseCode);
                    // For example, one returned purchase writes true and zero purchases write
                    // false.
                    if (list.size() > 0) {
                        PreferenceManager.Companion.getInstance(delegate.activity).putBoolean(Constant.isPremium, true);
                        Log.e("TAG", "onBillingSetupFinished:2 true");
                    } else {
                        PreferenceManager.Companion.getInstance(delegate.activity).putBoolean(Constant.isPremium, false);
                        Log.e("TAG", "onBillingSetupFinished:2 false");
                    }
                }
            }
            break;
            default: {
                SplashSubsBillingListener delegate = (SplashSubsBillingListener) this.listener;
                delegate.getClass();
                // 0 is the success code, as in the in-app branch.
                if (billingResult.responseCode == 0) {
                    Log.d("testOffer", list.size() + " size");
                    // If the purchases list is not empty, user has purchased at least one item
                    if (list.size() > 0) {
                        PreferenceManager.Companion.getInstance(delegate.activity).putBoolean(Constant.isPremium, true);
                        Log.e("TAG", "onBillingSetupFinished:1 true");
                        int index = 0;
                        // Logs each purchase's JSON and its position, printed as " index0", "
                        // index1", and so on. Each element must be a Purchase or the cast loop
                        // throws.
                        for (Purchase purchase : (List<Purchase>) list) {
                            Log.d("testOffer", purchase.getOriginalJson());
                            Log.d("testOffer", " index" + index);
                            index++;
                        }
                    } else {
                        PreferenceManager.Companion.getInstance(delegate.activity).putBoolean(Constant.isPremium, false);
                        Log.e("TAG", "onBillingSetupFinished:1 false");
                    }
                }
            }
            break;
        }
    }
}
