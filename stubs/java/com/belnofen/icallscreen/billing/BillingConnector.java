// Stand-in for Play Billing's BillingClient (abstract client): connect, then query purchases.
package com.belnofen.icallscreen.billing;

public abstract class BillingConnector {

    public abstract void startConnection(BillingSetupListener listener);

    public abstract void queryPurchasesAsync(PurchaseQuery query, PurchasesResultListener listener);
}
