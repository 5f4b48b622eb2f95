/*
 * Static helpers that mark activities to show over the lock screen and to turn the screen on, plus
 * one that builds a DelegateLastClassLoader. All of these platform calls exist only from API level
 * 27, so callers must check the SDK level first.
 */
package com.belnofen.icallscreen.lockscreen;

import android.app.Activity;

import com.belnofen.icallscreen.activity.CallSchedulerActivity;
import com.belnofen.icallscreen.activity.CallScreenActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ScreenWakeUtils {

    public static void prepare() {
    }

    /**
     * args becomes the loader's class path and classLoader its parent.
     */
    public static DelegateLastClassLoader createClassLoader(ClassLoader classLoader, String args) {
        return new DelegateLastClassLoader(args, classLoader);
    }

    public static void showWhenLocked(CallSchedulerActivity callSchedulerActivity) {
        callSchedulerActivity.setShowWhenLocked(true);
    }

    public static void showWhenLocked(CallScreenActivity callScreenActivity) {
        callScreenActivity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(CallSchedulerActivity callSchedulerActivity) {
        callSchedulerActivity.setTurnScreenOn(true);
    }

    public static void turnScreenOn(CallScreenActivity callScreenActivity) {
        callScreenActivity.setTurnScreenOn(true);
    }


    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
