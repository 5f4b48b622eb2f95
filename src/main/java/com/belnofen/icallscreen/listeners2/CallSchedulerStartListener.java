/*
 * Accepts the scheduled call. It marks the call to be saved to recents, turns vibration off, swaps
 * the running timer for a talk-time countdown, stops any ringtone and shows the bottom layout.
 * CallbackDispatcher.onSlideCompleteAnimationEnded runs the same steps when the slide control
 * completes.
 */
package com.belnofen.icallscreen.listeners2;

import android.os.SystemClock;
import android.view.View;

import com.belnofen.icallscreen.activity.CallSchedulerActivity;

/**
 * Listener that starts the call scheduler countdown.
 */
public final class CallSchedulerStartListener implements View.OnClickListener {
    public final CallSchedulerActivity activity;

    public CallSchedulerStartListener(CallSchedulerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shouldSaveRecent = true;
        activity.vibrateEnabled = false;

        // The timer is cancelled before startCountdown, so the talk-time countdown takes over from
        // the one already running.
        CallSchedulerActivity.cancelTimer(activity);
        activity.startCountdown(activity.talkTime, false);

        if (activity.ringtonePlayer != null) {
            activity.ringtonePlayer.stop();
        }
        activity.topLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
        // screenType is compared with equals, so it must be non-null here; on "miui" the
        // chronometer is left unstarted.
        if (!activity.screenType.equals("miui")) {
            activity.callTimer.setBase(SystemClock.elapsedRealtime());
            activity.callTimer.start();
        }
    }
}
