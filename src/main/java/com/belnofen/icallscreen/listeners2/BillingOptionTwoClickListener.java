/*
 * Selects the second plan on the billing screen. It clears the plan highlights through
 * resetPlanBackgrounds, gives the yearly card the active background and stores 2 in retryCount.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

/**
 * Listener that highlights the second billing plan and stores the selection.
 */
public final class BillingOptionTwoClickListener implements View.OnClickListener {
    public final InAppBillingActivity activity;

    public BillingOptionTwoClickListener(InAppBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InAppBillingActivity.resetPlanBackgrounds(activity);
        activity.yearlyLayout.setBackgroundResource(R.drawable.bg_active_plan);
        // retryCount holds the chosen plan number: 2 here, 1 in the six-month listener.
        activity.retryCount = 2;
    }
}
