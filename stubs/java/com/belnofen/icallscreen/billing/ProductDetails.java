// Stand-in for Play Billing's ProductDetails: a product with its one-time offer (in-app products) or
// its subscription offers. The billing stand-in finds no products, so none is made on the app's paths.
package com.belnofen.icallscreen.billing;

import java.util.List;

public final class ProductDetails {
    public OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    public List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String offerToken;

        public String getOfferToken() {
            return offerToken;
        }
    }

    public static final class SubscriptionOfferDetails {
        public String offerToken;

        public String getOfferToken() {
            return offerToken;
        }
    }
}
