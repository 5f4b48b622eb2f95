// Stand-in for Play Billing's QueryPurchasesParams: which product type ("inapp" or "subs") to query.
package com.belnofen.icallscreen.billing;

public final class PurchaseQuery {
    public final String productType;

    public PurchaseQuery(String productType) {
        this.productType = productType;
    }
}
