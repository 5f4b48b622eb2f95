/*
 * One listener class serves three billing callbacks, and the mode given at construction picks the
 * branch in each. For product lists, mode 0 fills activity.purchaseList and highlights a plan,
 * while any other mode fills productList. For billing results, mode 4 activates a subscription and
 * any other mode activates premium, both posted to the UI thread. For purchase queries, mode 1
 * consumes purchased, unacknowledged items, while any other mode acknowledges them, with a new
 * mode 5 instance as the acknowledgement callback.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.android.billingclient.api.Purchase;
import com.belnofen.icallscreen.activity.InAppBillingActivity;
import com.belnofen.icallscreen.billing.BillingConnector;
import com.belnofen.icallscreen.billing.BillingResultListener;
import com.belnofen.icallscreen.billing.BillingStatus;
import com.belnofen.icallscreen.billing.ProductDetailsResultListener;
import com.belnofen.icallscreen.billing.PurchaseQueryBuilder;
import com.belnofen.icallscreen.billing.PurchasesResultListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseListener implements PurchasesResultListener, ProductDetailsResultListener, BillingResultListener {
    /**
     * Only 0, 1 and 4 appear as cases, each in one method. Any other value, including the 5 used
     * for acknowledgements, takes the default branch.
     */
    public final int mode;
    public final InAppBillingActivity activity;

    public PurchaseListener(InAppBillingActivity mActivity, int mMode) {
        this.mode = mMode;
        this.activity = mActivity;
    }

    @Override
    public void updateProductList(ArrayList arrayList) {

        switch (mode) {
            case 0:
                int state = InAppBillingActivity.initialState;
                activity.showProducts();
                // The list is replaced rather than appended, so a repeated callback leaves only
                // the latest items.
                activity.purchaseList.clear();
                activity.purchaseList.addAll(arrayList);
                // A non-empty list shows and highlights the lifetime plan and sets retryCount to
                // 3. An empty list highlights the yearly plan and sets retryCount to 2.
                if (!activity.purchaseList.isEmpty()) {
                    activity.lifetimeLayout.setVisibility(View.VISIBLE);
                    activity.lifetimeLayout.setBackgroundResource(R.drawable.bg_active_plan);
                    activity.retryCount = 3;
                } else {
                    activity.yearlyLayout.setBackgroundResource(R.drawable.bg_active_plan);
                    activity.retryCount = 2;
                }
                break;
            default:
                activity.productList.clear();
                activity.productList.addAll(arrayList);
                break;
        }
    }

    @Override
    public void onBillingResult(BillingStatus billingResult) {

        switch (mode) {
            case 4:
                int i4 = InAppBillingActivity.initialState;
                activity.getClass();
                // Only code 0 leads to activation; any other code leaves the screen unchanged with
                // no message.
                if (billingResult.responseCode == 0) {
                    // The runnable shows a toast and starts activities, so it is posted to the UI
                    // thread.
                    activity.runOnUiThread(new SubscriptionActivatedRunnable(activity));
                }
                break;
            default:
                int i5 = InAppBillingActivity.initialState;
                activity.getClass();
                // The same code 0 rule applies, but this branch runs PremiumActivatedRunnable,
                // which shows no toast.
                if (billingResult.responseCode == 0) {
                    activity.runOnUiThread(new PremiumActivatedRunnable(activity));
                }
                break;
        }
    }

    @Override
    public void onPurchasesResponse(BillingStatus billingResult, List list) {
        PurchaseQueryBuilder queryBuilders;
        switch (mode) {
            case 1:
                int i7 = InAppBillingActivity.initialState;
                activity.getClass();
                if (billingResult.responseCode == 0) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        // State 1 is PURCHASED in the billing library, so pending purchases and
                        // purchases already acknowledged are skipped.
                        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                            activity.consumePurchase(purchase);
                        }
                    }
                    break;
                }
                break;
            default:
                int i8 = InAppBillingActivity.initialState;
                activity.getClass();
                if (billingResult.responseCode == 0) {
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        Purchase purchase2 = (Purchase) it2.next();
                        // Only PURCHASED items that are not yet acknowledged reach the
                        // acknowledgement request.
                        if (purchase2.getPurchaseState() == 1) {
                            if (!purchase2.isAcknowledged() && !purchase2.isAcknowledged()) {
                                BillingConnector client = activity.billingClient;
                                String optString = purchase2.getPurchaseToken();
                                // The request needs the purchase token. The mode 5 callback takes
                                // the default branch, so if its onBillingResult gets code 0, it
                                // runs PremiumActivatedRunnable.
                                if (optString != null) {
                                    queryBuilders = new PurchaseQueryBuilder(0);
                                    queryBuilders.purchaseToken = optString;
                                    client.acknowledgePurchase(queryBuilders, new PurchaseListener(activity, 5));

                                } else {
                                    // A purchased item without a token throws out of this
                                    // callback, and the remaining purchases in the list are not
                                    // processed.
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                            }
                        }
                    }
                    break;
                }
                break;
        }
    }
}
