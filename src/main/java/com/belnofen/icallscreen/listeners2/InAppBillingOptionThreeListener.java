/*
 * Selects the lifetime plan card. Every plan background is reset first, then only lifetimeLayout
 * gets the active drawable, and retryCount becomes 3, the value that makes the purchase listener
 * buy the first entry of purchaseList.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class InAppBillingOptionThreeListener implements View.OnClickListener {
    public final InAppBillingActivity activity;

    public InAppBillingOptionThreeListener(InAppBillingActivity inAppBillingActivity) {
        this.activity = inAppBillingActivity;
    }

    @Override
    public final void onClick(View view) {
        InAppBillingActivity inAppBillingActivity = this.activity;
        InAppBillingActivity.resetPlanBackgrounds(inAppBillingActivity);
        inAppBillingActivity.lifetimeLayout.setBackgroundResource(R.drawable.bg_active_plan);
        inAppBillingActivity.retryCount = 3;
    }
}
