/*
 * Handles the dismiss click by calling cancelTimer on the activity before finish, so the timer
 * cleanup runs before the screen closes, the same as the cancel and exit listeners.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallSchedulerActivity;

public final class CallSchedulerDismissListener implements View.OnClickListener {
    public final CallSchedulerActivity activity;

    public CallSchedulerDismissListener(CallSchedulerActivity callSchedulerActivity) {
        this.activity = callSchedulerActivity;
    }

    @Override
    public final void onClick(View view) {
        CallSchedulerActivity callSchedulerActivity = this.activity;
        CallSchedulerActivity.cancelTimer(callSchedulerActivity);
        callSchedulerActivity.finish();
    }
}
