// Stand-in for Play Billing's BillingClient (abstract client): connect, query purchases and product
// details, consume/acknowledge a purchase, launch the purchase flow.
package com.belnofen.icallscreen.billing;

import android.app.Activity;

public abstract class BillingConnector {

    public abstract void startConnection(BillingSetupListener listener);

    public abstract void queryPurchasesAsync(PurchaseQuery query, PurchasesResultListener listener);

    public abstract void queryProductDetailsAsync(PurchaseQuery query, ProductDetailsResultListener listener);

    public abstract void consumeAsync(PurchaseQueryBuilder params, BillingResultListener listener);

    public abstract void acknowledgePurchase(PurchaseQueryBuilder params, BillingResultListener listener);

    public abstract BillingStatus launchBillingFlow(Activity activity, BillingFlowParams params);
}
