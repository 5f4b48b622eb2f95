// Stand-in for Play Billing's Purchase (the billing library can't be had here): a purchase as the Play
// Store's JSON. The billing stand-in reports no purchases, so none is made on the app's paths.
package com.android.billingclient.api;

public class Purchase {
    private final String originalJson;

    public Purchase(String jsonPurchaseInfo, String signature) {
        this.originalJson = jsonPurchaseInfo;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
