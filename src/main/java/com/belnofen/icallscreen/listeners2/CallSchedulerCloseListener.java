/*
 * Ends the scheduled-call countdown screen. It hides the top layout, shows the bottom layout and
 * stops the activity's timer through cancelTimer.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallSchedulerActivity;

/**
 * Listener for canceling the call scheduler countdown.
 */
public final class CallSchedulerCloseListener implements View.OnClickListener {
    public final CallSchedulerActivity activity;

    public CallSchedulerCloseListener(CallSchedulerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.topLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
        CallSchedulerActivity.cancelTimer(activity);
    }
}
