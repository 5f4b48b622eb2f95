/*
 * Handles the cancel click on the scheduler screen by running the static cancelTimer on the
 * activity first and only then finishing it, step for step like the dismiss and exit listeners.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallSchedulerActivity;

public final class CallSchedulerCancelListener implements View.OnClickListener {
    public final CallSchedulerActivity activity;

    public CallSchedulerCancelListener(CallSchedulerActivity callSchedulerActivity) {
        this.activity = callSchedulerActivity;
    }

    @Override
    public final void onClick(View view) {
        CallSchedulerActivity callSchedulerActivity = this.activity;
        CallSchedulerActivity.cancelTimer(callSchedulerActivity);
        callSchedulerActivity.finish();
    }
}
