// Stand-in for Play Billing's ConsumeResponseListener / AcknowledgePurchaseResponseListener: the
// result of consuming or acknowledging a purchase.
package com.belnofen.icallscreen.billing;

public interface BillingResultListener {
    void onBillingResult(BillingStatus billingResult);
}
