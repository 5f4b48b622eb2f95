// Stand-in for Play Billing's BillingClient.Builder: options (pending purchases) and the purchases
// updated listener, then build() makes the client stand-in.
package com.belnofen.icallscreen.billing;

import android.content.Context;

import com.belnofen.icallscreen.options.ClientOptions;

public final class PurchaseClientBuilder {
    public final Context context;
    public ClientOptions options;
    public PurchasesListener listener;

    public PurchaseClientBuilder(Context context) {
        this.context = context;
    }

    public PurchaseClient build() {
        return new PurchaseClient(context);
    }
}
