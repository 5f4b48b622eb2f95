// Stand-in for Play Billing's PurchasesUpdatedListener: purchases made or changed through the client.
package com.belnofen.icallscreen.billing;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(BillingStatus billingResult, List purchases);
}
