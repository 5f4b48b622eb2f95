/*
 * Disables the clicked view, posts an EnableViewRunnable for it with a 150 ms delay, and then
 * closes the CallinfoActivity screen. The view is disabled first, so further taps are ignored
 * while it stays disabled.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallinfoActivity;

public final class CallinfoCallDelayListener implements View.OnClickListener {
    public final CallinfoActivity activity;

    public CallinfoCallDelayListener(CallinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        view.setEnabled(false);
        view.postDelayed(new EnableViewRunnable(view, 5), 150L);
        activity.closeScreen();
    }
}
