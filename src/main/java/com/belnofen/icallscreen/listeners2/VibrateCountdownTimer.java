/*
 * Runs a one-minute countdown with one-second ticks for the call scheduler screen. Each tick
 * stores the remaining whole seconds in activity.startTime and vibrates for one second at the
 * listed seconds. Nothing happens at the end.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Vibrator;

import com.belnofen.icallscreen.activity.CallSchedulerActivity;

public final class VibrateCountdownTimer extends CountDownTimer {
    public final CallSchedulerActivity activity;

    public VibrateCountdownTimer(CallSchedulerActivity activity) {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long mil){
        // Integer division truncates, so 58999 ms remaining stores 58.
        activity.startTime = (int) (mil / 1000);

        // The listed values run from 58 down to 1 in steps of 3, giving a buzz about every three
        // seconds: 55 vibrates, while 57 and 56 do not.
        if (activity.startTime == 58 || activity.startTime == 55 || activity.startTime == 52
                || activity.startTime == 49 || activity.startTime == 46 || activity.startTime == 43
                || activity.startTime == 40 || activity.startTime == 37 || activity.startTime == 34
                || activity.startTime == 31 || activity.startTime == 28 || activity.startTime == 25
                || activity.startTime == 22 || activity.startTime == 19 || activity.startTime == 16
                || activity.startTime == 13 || activity.startTime == 10 || activity.startTime == 7
                || activity.startTime == 4 || activity.startTime == 1) {
            Vibrator vibe = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibe.vibrate(1000);
        }
    }

    @Override
    public void onFinish(){

    }
}
