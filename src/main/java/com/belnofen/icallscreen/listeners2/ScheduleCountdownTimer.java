/*
 * Counts down the given time in one-second ticks for the call scheduler screen. When time runs
 * out, it cancels the activity's timer, stops the ringtone player if one exists and finishes the
 * activity.
 */
package com.belnofen.icallscreen.listeners2;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.belnofen.icallscreen.activity.CallSchedulerActivity;

public final class ScheduleCountdownTimer extends CountDownTimer {
    public final CallSchedulerActivity activity;
    public final boolean stopWhenCallActive;

    public ScheduleCountdownTimer(CallSchedulerActivity activity, long millis, boolean stopWhenCallActive) {
        super(millis, 1000);
        this.activity = activity;
        this.stopWhenCallActive = stopWhenCallActive;
    }

    @Override
    public void onTick(long millisUntilFinished){
        // With stopWhenCallActive set, the first tick that sees shouldSaveRecent true cancels the
        // countdown. A cancelled CountDownTimer does not call onFinish, so the screen stays open
        // and the ringtone is not stopped here.
        if (stopWhenCallActive && activity.shouldSaveRecent){
            cancel();
        }
    }
    @Override
    public void onFinish(){
        CallSchedulerActivity.cancelTimer(activity);
        MediaPlayer ringtonePlayer = activity.ringtonePlayer;
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
        }
        activity.finish();
    }
}
