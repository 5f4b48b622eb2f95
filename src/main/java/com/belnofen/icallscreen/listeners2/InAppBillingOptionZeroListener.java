/*
 * Selects the one-month plan card. Plan backgrounds are reset before oneMonthLayout is
 * highlighted, and retryCount is set to 0, so the purchase listener launches the flow for
 * productList.get(0) with its first subscription offer.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class InAppBillingOptionZeroListener implements View.OnClickListener {
    public final InAppBillingActivity activity;

    public InAppBillingOptionZeroListener(InAppBillingActivity inAppBillingActivity) {
        this.activity = inAppBillingActivity;
    }

    @Override
    public final void onClick(View view) {
        InAppBillingActivity inAppBillingActivity = this.activity;
        InAppBillingActivity.resetPlanBackgrounds(inAppBillingActivity);
        inAppBillingActivity.oneMonthLayout.setBackgroundResource(R.drawable.bg_active_plan);
        inAppBillingActivity.retryCount = 0;
    }
}
