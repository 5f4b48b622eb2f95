/*
 * Starts the billing flow for whichever plan retryCount marks. A value of 3 buys
 * purchaseList.get(0) with its one-time offer token. Any other value is used as an index into
 * productList, and that product is bought with the token of its first subscription offer. Both
 * paths wrap a single ProductDetailsParams in a BillingFlowParams and hand it to
 * billingClient.launchBillingFlow. When the list it needs is empty or too short, a toast asks the
 * user to try again.
 */
package com.belnofen.icallscreen.listeners2;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.InAppBillingActivity;
import com.belnofen.icallscreen.billing.BillingFlowParams;
import com.belnofen.icallscreen.billing.ProductDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InAppBillingPurchaseClickListener implements View.OnClickListener {
    public final InAppBillingActivity activity;

    public InAppBillingPurchaseClickListener(InAppBillingActivity inAppBillingActivity) {
        this.activity = inAppBillingActivity;
    }

    @Override
    public final void onClick(View view) {
        InAppBillingActivity inAppBillingActivity = this.activity;
        // For the lifetime plan, productList is not read at all, and an empty purchaseList falls
        // through to the toast at the end.
        if (inAppBillingActivity.retryCount == 3) {
            if (!inAppBillingActivity.purchaseList.isEmpty()) {
                ProductDetails productDetails = (ProductDetails) inAppBillingActivity.purchaseList.get(0);

                Log.e("TAG", "launchPurchaseFlow1: " + productDetails);
                BillingFlowParams.ProductDetailsParams paramsBuilder = new BillingFlowParams.ProductDetailsParams();
                paramsBuilder.productDetails = productDetails;
                // The token is copied only when a one-time offer exists and its token is not null;
                // otherwise offerToken stays unset.
                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                    productDetails.getOneTimePurchaseOfferDetails().getClass();
                    String str = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
                    if (str != null) {
                        paramsBuilder.offerToken = str;
                    }
                }
                ProductDetails selectedDetails = paramsBuilder.productDetails;
                if (selectedDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                // Throws when the subscription offers are set but no token was stored in the builder.
                if (selectedDetails.getSubscriptionOfferDetails() != null && paramsBuilder.offerToken == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                List<BillingFlowParams.ProductDetailsParams> productParams = Collections.singletonList(paramsBuilder);
                BillingFlowParams flowParams = new BillingFlowParams(new ArrayList<>(productParams));
                inAppBillingActivity.billingClient.launchBillingFlow(inAppBillingActivity, flowParams);
                // Returning after the launch keeps the retry toast for the paths that could not
                // start a flow.
                return;
            }
        } else if (!inAppBillingActivity.productList.isEmpty() && inAppBillingActivity.productList.size() > inAppBillingActivity.retryCount) {
            // The product is picked by productList.get(retryCount), so the value a plan card
            // stores decides which product is bought.
            ProductDetails productDetails2 = (ProductDetails) inAppBillingActivity.productList.get(inAppBillingActivity.retryCount);
            BillingFlowParams.ProductDetailsParams paramsBuilder2 = new BillingFlowParams.ProductDetailsParams();
            paramsBuilder2.productDetails = productDetails2;
            if (productDetails2.getOneTimePurchaseOfferDetails() != null) {
                productDetails2.getOneTimePurchaseOfferDetails().getClass();
                String str2 = productDetails2.getOneTimePurchaseOfferDetails().getOfferToken();
                if (str2 != null) {
                    paramsBuilder2.offerToken = str2;
                }
            }
            // Overrides any one-time token with the token of the first subscription offer.
            // An empty value throws IllegalArgumentException before the flow launches.
            String str3 = productDetails2.getSubscriptionOfferDetails().get(0).getOfferToken();
            if (!TextUtils.isEmpty(str3)) {
                paramsBuilder2.offerToken = str3;
            } else {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            ProductDetails selectedDetails2 = paramsBuilder2.productDetails;
            if (selectedDetails2 == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (selectedDetails2.getSubscriptionOfferDetails() != null && str3 == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            List<BillingFlowParams.ProductDetailsParams> productParams2 = Collections.singletonList(paramsBuilder2);
            BillingFlowParams flowParams2 = new BillingFlowParams(new ArrayList<>(productParams2));
            inAppBillingActivity.billingClient.launchBillingFlow(inAppBillingActivity, flowParams2);
            return;
        }
        // Reached when retryCount is 3 and purchaseList is empty, or when productList is empty or
        // shorter than retryCount + 1.
        Toast.makeText(inAppBillingActivity, "Please try again later", 0).show();
    }
}
