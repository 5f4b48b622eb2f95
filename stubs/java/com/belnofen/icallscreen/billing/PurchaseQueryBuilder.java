// Stand-in for Play Billing's parameter builders (QueryPurchasesParams, QueryProductDetailsParams,
// ConsumeParams, AcknowledgePurchaseParams). The int is the kind of parameters the renamed builder
// makes: 1 purchase query (productType), 10 product details query (productList), 0 consume or
// acknowledge (purchaseToken).
package com.belnofen.icallscreen.billing;

import java.util.List;

public final class PurchaseQueryBuilder {
    public final int kind;
    public String productType;
    public List productList;
    public String purchaseToken;

    public PurchaseQueryBuilder(int kind) {
        this.kind = kind;
    }

    public PurchaseQuery build() {
        return new PurchaseQuery(productType);
    }
}
