/*
 * Setup listener used at splash to check subscriptions. Once the connection reports code 0, it
 * queries "subs" purchases on the client it was given. Results go to a PurchaseQueryListener of
 * kind 1, which updates isPremium. Other codes and disconnects do nothing.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.activity.SplashActivity;
import com.belnofen.icallscreen.billing.BillingConnector;
import com.belnofen.icallscreen.billing.BillingSetupListener;
import com.belnofen.icallscreen.billing.BillingStatus;
import com.belnofen.icallscreen.billing.PurchaseQueryBuilder;

public final class SplashSubsBillingListener implements BillingSetupListener {

    public final SplashActivity activity;
    /**
     * The client queried after setup, held here rather than read from the activity.
     */
    public final BillingConnector billingClient;

    public SplashSubsBillingListener(SplashActivity splashActivity, BillingConnector billingClient) {
        this.activity = splashActivity;
        this.billingClient = billingClient;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingStatus billingResult) {
        if (billingResult.responseCode == 0) {
            PurchaseQueryBuilder queryPurchasesParams = new PurchaseQueryBuilder(1);
            queryPurchasesParams.productType = "subs";
            // Any kind other than 0 makes PurchaseQueryListener cast this listener to
            // SplashSubsBillingListener.
            this.billingClient.queryPurchasesAsync(queryPurchasesParams.build(), new PurchaseQueryListener(this, 1));
        }
    }
}
