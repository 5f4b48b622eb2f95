/*
 * Handles the exit click by running cancelTimer on the activity and then finishing it, in the same
 * order and with the same code as the cancel and dismiss listeners.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallSchedulerActivity;

public final class CallSchedulerExitListener implements View.OnClickListener {
    public final CallSchedulerActivity activity;

    public CallSchedulerExitListener(CallSchedulerActivity callSchedulerActivity) {
        this.activity = callSchedulerActivity;
    }

    @Override
    public final void onClick(View view) {
        CallSchedulerActivity callSchedulerActivity = this.activity;
        CallSchedulerActivity.cancelTimer(callSchedulerActivity);
        callSchedulerActivity.finish();
    }
}
