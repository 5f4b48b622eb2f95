package com.belnofen.icallscreen.purchase;

import com.belnofen.icallscreen.billing.BillingStatus;
import com.belnofen.icallscreen.billing.PurchasesListener;

import java.util.List;

/**
 * Purchases-updated listener given to a billing client builder; kind says which client it was made
 * for (8 restore purchases, 9 splash). Those clients only query purchases and never launch a purchase
 * flow, so an update needs no action here.
 */
public final class PurchaseUpdateListener implements PurchasesListener {
    public final int kind;

    public PurchaseUpdateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingStatus billingResult, List purchases) {
    }
}
