/*
 * Setup listener for the subscription check on the in-app billing screen. It is paired with an
 * InAppBillingListener that gives it the activity. After code 0, it queries "subs" purchases on
 * the activity's current billingClient and hands the result to an IntCallback bound to this
 * listener. Other codes are only logged. On disconnect, it reconnects that client with a
 * MultiCallbackHandler2 built for the activity.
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

public final class SubsBillingListener implements BillingSetupListener {
    /**
     * Used only to reach its activity and that activity's billingClient.
     */
    public final InAppBillingListener delegate;

    public SubsBillingListener(InAppBillingListener inAppBillingListener) {
        this.delegate = inAppBillingListener;
    }

    @Override
    public void onBillingSetupFinished(BillingStatus billingResult) {
        Log.e("TAG", "onBillingSetupFinished:  ssssssssss" + billingResult);
        if (billingResult.responseCode == 0 /* Success */) {
            Log.e("TAG", "onBillingSetupFinished:  XXXXXXXXXXXXXXXXX" + billingResult.responseCode);

            // Read at callback time, so if the activity's client was replaced meanwhile, the new
            // one is queried.
            BillingConnector mBillingClient = this.delegate.activity.billingClient;
            PurchaseQueryBuilder queryBuilder = new PurchaseQueryBuilder(1);
            queryBuilder.productType = "subs";
            PurchaseQuery queryPurchases = queryBuilder.build();
            mBillingClient.queryPurchasesAsync(queryPurchases, new IntCallback(26, this));
        } else Log.e("TAG", "onBillingServiceDisconnected: elsedddddddddd");
    }

    @Override
    public void onBillingServiceDisconnected() {
        InAppBillingActivity activity = this.delegate.activity;
        BillingConnector mBillingClient = activity.billingClient;

        // Like InAppBillingListener, the reconnect goes to the client stored on the activity, not
        // to one held by this listener.
        mBillingClient.startConnection(new MultiCallbackHandler2(1, activity));
        Log.e("TAG", "onBillingServiceDisconnected: ");
    }
}
