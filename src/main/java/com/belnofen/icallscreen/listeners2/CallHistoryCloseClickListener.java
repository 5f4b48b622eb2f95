/*
 * Closes the call history detail screen when its close control is clicked, returning to the
 * activity beneath it on the back stack.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;

public final class CallHistoryCloseClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryCloseClickListener(CallHistoryDetailActivity callHistoryDetailActivity) {
        this.activity = callHistoryDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
