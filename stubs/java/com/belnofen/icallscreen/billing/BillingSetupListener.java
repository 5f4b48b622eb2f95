// Stand-in for Play Billing's BillingClientStateListener: the result of startConnection.
package com.belnofen.icallscreen.billing;

public interface BillingSetupListener {
    void onBillingSetupFinished(BillingStatus billingResult);

    void onBillingServiceDisconnected();
}
