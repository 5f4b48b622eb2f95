// Stand-in for Play Billing's BillingClientImpl (there is no Play Store here): the connection always
// succeeds and every purchase query answers OK with no purchases, so the user is unpaid. As the real
// client does, it answers on the main thread after the call returns.
package com.belnofen.icallscreen.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class PurchaseClient extends BillingConnector {
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PurchaseClient(Context context) {
        this.context = context;
    }

    @Override
    public void startConnection(BillingSetupListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingStatus(0, "")));
    }

    @Override
    public void queryPurchasesAsync(PurchaseQuery query, PurchasesResultListener listener) {
        mainHandler.post(() -> listener.onPurchasesResponse(new BillingStatus(0, ""), new ArrayList<>()));
    }
}
