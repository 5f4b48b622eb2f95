package com.belnofen.icallscreen.listeners2;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.F1.BillingFlowParams;
import com.belnofen.icallscreen.F1.ProductDetails;
import com.belnofen.icallscreen.activity.InAppBillingActivity;
import com.belnofen.icallscreen.ads.Wl;
import com.belnofen.icallscreen.h4.R0;
import com.belnofen.icallscreen.h4.W;

import java.util.ArrayList;

/**
 * Buy button on the billing screen. retryCount holds the selected plan index: OptionThree sets it
 * to 3 and OptionZero sets it to 0.
 */
public final class InAppBillingPurchaseClickListener implements View.OnClickListener {
    public final InAppBillingActivity activity;

    public InAppBillingPurchaseClickListener(InAppBillingActivity inAppBillingActivity) {
        this.activity = inAppBillingActivity;
    }

    @Override
    public final void onClick(View view) {
        InAppBillingActivity inAppBillingActivity = this.activity;
        // Index 3 uses the first entry of purchaseList; any other index looks up productList. If
        // the needed list is empty or too short, control falls through to the "Please try again
        // later" toast.
        if (inAppBillingActivity.retryCount == 3) {
            if (!inAppBillingActivity.purchaseList.isEmpty()) {
                ProductDetails productDetails = (ProductDetails) inAppBillingActivity.purchaseList.get(0);

                Log.e("TAG", "launchPurchaseFlow1: " + productDetails);
                com.belnofen.icallscreen.e3.a paramsBuilder = new com.belnofen.icallscreen.e3.a(3, false);
                paramsBuilder.b = productDetails;
                // On this path the token comes only from the one-time offer details, and only when
                // that value is non-null.
                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                    productDetails.getOneTimePurchaseOfferDetails().getClass();
                    String str = productDetails.getOneTimePurchaseOfferDetails().NUL;
                    if (str != null) {
                        paramsBuilder.e = str;
                    }
                }
                ProductDetails selectedDetails = (ProductDetails) paramsBuilder.b;
                if (selectedDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                // Throws when selectedDetails.c is set but no token was stored in the builder.
                if (selectedDetails.c != null && (String) paramsBuilder.e == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                R0 productParams = W.o(new com.belnofen.icallscreen.F1.com5(paramsBuilder));
                Wl flowBuilder = new Wl(3, false);
                com.belnofen.icallscreen.F1.a updateBuilder = new com.belnofen.icallscreen.F1.a(0);
                updateBuilder.b = true;
                flowBuilder.e = updateBuilder;
                flowBuilder.b = new ArrayList<>(productParams);
                BillingFlowParams flowParams = flowBuilder.a();
                inAppBillingActivity.billingClient.launchBillingFlow(inAppBillingActivity, flowParams);
                return;
            }
        } else if (!inAppBillingActivity.productList.isEmpty() && inAppBillingActivity.productList.size() > inAppBillingActivity.retryCount) {
            ProductDetails productDetails2 = (ProductDetails) inAppBillingActivity.productList.get(inAppBillingActivity.retryCount);
            com.belnofen.icallscreen.e3.a paramsBuilder2 = new com.belnofen.icallscreen.e3.a(3, false);
            paramsBuilder2.b = productDetails2;
            if (productDetails2.getOneTimePurchaseOfferDetails() != null) {
                productDetails2.getOneTimePurchaseOfferDetails().getClass();
                String str2 = productDetails2.getOneTimePurchaseOfferDetails().NUL;
                if (str2 != null) {
                    paramsBuilder2.e = str2;
                }
            }
            // Overrides any one-time token with the NUL of the first entry in productDetails2.c.
            // An empty value throws IllegalArgumentException before the flow launches.
            String str3 = ((com.belnofen.icallscreen.F1.f) productDetails2.c.get(0)).NUL;
            if (!TextUtils.isEmpty(str3)) {
                paramsBuilder2.e = str3;
            } else {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            ProductDetails selectedDetails2 = (ProductDetails) paramsBuilder2.b;
            if (selectedDetails2 == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (selectedDetails2.c != null && str3 == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            R0 productParams2 = W.o(new com.belnofen.icallscreen.F1.com5(paramsBuilder2));
            Wl flowBuilder2 = new Wl(3, false);
            com.belnofen.icallscreen.F1.a updateBuilder2 = new com.belnofen.icallscreen.F1.a(0);
            updateBuilder2.b = true;
            flowBuilder2.e = updateBuilder2;
            flowBuilder2.b = new ArrayList<>(productParams2);
            BillingFlowParams flowParams2 = flowBuilder2.a();
            inAppBillingActivity.billingClient.launchBillingFlow(inAppBillingActivity, flowParams2);
            return;
        }
        Toast.makeText(inAppBillingActivity, "Please try again later", 0).show();
    }
}
