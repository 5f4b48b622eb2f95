/*
 * Restores purchases by building a new billing client for the activity, storing it in
 * activity.billingClient, and connecting it with an InAppBillingListener. That listener's setup
 * callback then queries in-app purchases. Each tap replaces the stored client with a fresh one.
 */
package com.belnofen.icallscreen.listeners2;

import android.util.Log;
import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;
import com.belnofen.icallscreen.billing.PurchaseClientBuilder;
import com.belnofen.icallscreen.billing.BillingConnector;
import com.belnofen.icallscreen.options.ClientOptions;
import com.belnofen.icallscreen.purchase.PurchaseUpdateListener;

public final class RestorePurchasesClick implements View.OnClickListener {

    public final InAppBillingActivity activity;

    public RestorePurchasesClick(InAppBillingActivity inAppBillingActivityObj) {
        this.activity = inAppBillingActivityObj;
    }

    public void onClick(View it) { //Restore Purchases
        InAppBillingActivity activity = this.activity;
        activity.getClass();
        Log.e("TAG", "restorePurchases: ");
        PurchaseClientBuilder billingClientBld = new PurchaseClientBuilder(activity);
        billingClientBld.options = new ClientOptions(6);
        billingClientBld.listener = new PurchaseUpdateListener(8);
        // Stored on the activity before connecting, because InAppBillingListener reads
        // activity.billingClient when setup finishes rather than keeping its own reference.
        activity.billingClient = billingClientBld.build();
        BillingConnector mBillingClient = activity.billingClient;
        InAppBillingListener setupFinish = new InAppBillingListener(activity);
        mBillingClient.startConnection(setupFinish);
    }
}
