// Stand-in for Play Billing's QueryPurchasesParams.Builder. The int is the kind of parameters the
// renamed builder makes; the queries here use 1 (purchase query).
package com.belnofen.icallscreen.billing;

public final class PurchaseQueryBuilder {
    public final int kind;
    public String productType;

    public PurchaseQueryBuilder(int kind) {
        this.kind = kind;
    }

    public PurchaseQuery build() {
        return new PurchaseQuery(productType);
    }
}
