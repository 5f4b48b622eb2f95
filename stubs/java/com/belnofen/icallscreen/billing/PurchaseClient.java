// Stand-in for Play Billing's BillingClientImpl (there is no Play Store here): the connection always
// succeeds, every purchase query answers OK with no purchases and every product details query with no
// products, so the user is unpaid. Consuming or acknowledging answers "item not owned" and a purchase
// flow "billing unavailable": no purchase is ever made. OWNED, empty here, is what the store holds for the
// user: only test code puts a purchase there, to play a paid user. As the real client does, the asynchronous calls
// answer on the main thread after the call returns.
package com.belnofen.icallscreen.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseClient extends BillingConnector {
    public final Context context;
    public static final List<Purchase> OWNED = new ArrayList<>();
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
        mainHandler.post(() -> listener.onPurchasesResponse(new BillingStatus(0, ""), new ArrayList<>(OWNED)));
    }

    @Override
    public void queryProductDetailsAsync(PurchaseQuery query, ProductDetailsResultListener listener) {
        mainHandler.post(() -> listener.updateProductList(new ArrayList<>()));
    }

    @Override
    public void consumeAsync(PurchaseQueryBuilder params, BillingResultListener listener) {
        mainHandler.post(() -> listener.onBillingResult(new BillingStatus(8, "Item not owned.")));
    }

    @Override
    public void acknowledgePurchase(PurchaseQueryBuilder params, BillingResultListener listener) {
        mainHandler.post(() -> listener.onBillingResult(new BillingStatus(8, "Item not owned.")));
    }

    @Override
    public BillingStatus launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingStatus(3, "Billing service unavailable on device.");
    }
}
