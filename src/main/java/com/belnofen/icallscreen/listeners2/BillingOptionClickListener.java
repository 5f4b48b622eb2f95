/*
 * Selects the first plan on the billing screen. It clears the plan highlights through
 * resetPlanBackgrounds, gives the six-month card the active background and stores 1 in retryCount.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

/**
 * Listener that highlights the first billing plan and stores the selection.
 */
public final class BillingOptionClickListener implements View.OnClickListener {
    public final InAppBillingActivity activity;

    public BillingOptionClickListener(InAppBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InAppBillingActivity.resetPlanBackgrounds(activity);
        activity.sixMonthLayout.setBackgroundResource(R.drawable.bg_active_plan);
        // retryCount holds the chosen plan number: 1 here, 2 in the yearly listener.
        activity.retryCount = 1;
    }
}
