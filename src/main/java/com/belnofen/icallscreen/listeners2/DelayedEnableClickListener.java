/*
 * Passes a tap on the call-info screen to handleActionClick after disabling the tapped view.
 * EnableViewRunnable turns the view back on 150 ms later.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallinfoActivity;

public final class DelayedEnableClickListener implements View.OnClickListener {

    public final CallinfoActivity activity;

    public DelayedEnableClickListener(CallinfoActivity callinfoActivity) {
        this.activity = callinfoActivity;
    }

    @Override
    public void onClick(View view) {
        CallinfoActivity callinfoActivity = this.activity;
        // Disable the view briefly to ignore repeated taps
        view.setEnabled(false);
        // The runnable is posted on the view itself, so re-enabling runs on the main thread after
        // 150 ms, and taps in between reach a disabled view.
        view.postDelayed(new EnableViewRunnable(view, 0), 150L);
        callinfoActivity.handleActionClick();
    }
}
