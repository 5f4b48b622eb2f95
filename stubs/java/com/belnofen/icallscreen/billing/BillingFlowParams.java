// Stand-in for Play Billing's BillingFlowParams and its ProductDetailsParams: what a purchase flow
// is launched for (each product with the offer token chosen).
package com.belnofen.icallscreen.billing;

import java.util.List;

public final class BillingFlowParams {
    public final List<ProductDetailsParams> productDetailsParamsList;

    public BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static final class ProductDetailsParams {
        public ProductDetails productDetails;
        public String offerToken;
    }
}
