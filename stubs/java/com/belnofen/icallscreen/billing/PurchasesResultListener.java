// Stand-in for Play Billing's PurchasesResponseListener: the answer of queryPurchasesAsync.
package com.belnofen.icallscreen.billing;

import java.util.List;

public interface PurchasesResultListener {
    void onPurchasesResponse(BillingStatus billingResult, List purchases);
}
