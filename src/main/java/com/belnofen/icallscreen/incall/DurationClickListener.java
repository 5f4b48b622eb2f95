/*
 * Applies one preset call delay: on tap it stores the duration in the shared TimerHolder, saves it
 * under the timer preference and leaves the screen.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.timer.TimerHolder;
import com.belnofen.icallscreen.utils.PrefManager;

public final class DurationClickListener implements View.OnClickListener {
    public final TimerHolder timerHolder;
    public final long duration;
    public final FakeCallActivity activity;

    public DurationClickListener(TimerHolder timerHolder, long duration, FakeCallActivity activity) {
        this.timerHolder = timerHolder;
        this.duration = duration;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The long is narrowed to int, e.g. 30000 stays 30000, while values above
        // Integer.MAX_VALUE wrap around.
        this.timerHolder.value = (int) this.duration;
        new PrefManager(this.activity).setInt("timer", this.timerHolder.value);
        // Leaving comes last, after the value is both held and saved.
        this.activity.onBackPressed();
    }
}
