/*
 * Setup listener for the billing connection made on the in-app billing screen. After a successful
 * setup, it queries one-time ("inapp") purchases through the activity's billingClient. The result
 * goes to an IntCallback bound to this listener. Any other code is only logged. On disconnect, it
 * starts a new connection on the activity's current client, with a MultiCallbackHandler2 built for
 * the activity as the listener.
 */
package com.belnofen.icallscreen.listeners2;

import android.util.Log;

import com.belnofen.icallscreen.activity.InAppBillingActivity;
import com.belnofen.icallscreen.billing.BillingConnector;
import com.belnofen.icallscreen.billing.BillingSetupListener;
import com.belnofen.icallscreen.billing.BillingStatus;
import com.belnofen.icallscreen.billing.PurchaseQuery;
import com.belnofen.icallscreen.billing.PurchaseQueryBuilder;
import com.belnofen.icallscreen.callback.IntCallback;

public final class InAppBillingListener implements BillingSetupListener {

    public final InAppBillingActivity activity;

    public InAppBillingListener(InAppBillingActivity inAppBillingActivity) {
        this.activity = inAppBillingActivity;
    }

    @Override
    public void onBillingSetupFinished(BillingStatus billingResult) {
        Log.e("TAG", "onBillingSetupFinished:  ssssssssss" + billingResult);
        if (billingResult.responseCode == 0 /* Success */) {
            Log.e("TAG", "onBillingSetupFinished:  XXXXXXXXXXXXXXXXX" + billingResult.responseCode);

            // Read from the activity at callback time, so this is whichever client is stored there
            // now.
            BillingConnector mBillingClient = this.activity.billingClient;
            PurchaseQueryBuilder queryBuilder = new PurchaseQueryBuilder(1);
            queryBuilder.productType = "inapp";
            PurchaseQuery queryPurchases = queryBuilder.build();
            // Handing this listener to the callback lets the result handling reach the same
            // activity.
            mBillingClient.queryPurchasesAsync(queryPurchases, new IntCallback(25, this));
        } else Log.e("TAG", "onBillingServiceDisconnected: elsedddddddddd");
    }

    @Override
    public void onBillingServiceDisconnected() {
        InAppBillingActivity activity = this.activity;
        BillingConnector mBillingClient = activity.billingClient;

        // Reconnects the client stored on the activity, which RestorePurchasesClick replaces on
        // each tap.
        mBillingClient.startConnection(new MultiCallbackHandler2(1, activity));
        Log.e("TAG", "onBillingServiceDisconnected: ");
    }
}
