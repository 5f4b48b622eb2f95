package com.belnofen.icallscreen.worker;

import android.content.ComponentName;
import android.content.Intent;

import com.belnofen.icallscreen.activity.CallSchedulerActivity;
import com.belnofen.icallscreen.service.CallScheduler;
import com.belnofen.icallscreen.utils.PrefManager;

/**
 * Runs one task chosen by kind. The types of target and payload depend on kind, and a mismatch
 * shows up only in run() as a ClassCastException. Kind 4 is the app's own; the other kinds, library
 * internals, are kept apart in TaskRunnerSdk (with kind 0's own toString()).
 */
public final class TaskRunner implements Runnable {
    public final Object payload;
    public final Object target;
    public final int kind;

    // The last argument only selects this overload and is not stored.
    public TaskRunner(int kind, Object payload, Object target, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // When no screen preference is saved, the extra is "ios".
                intent.putExtra("screen", ((PrefManager) this.target).getString("screen", "ios"));
                CallScheduler scheduler = (CallScheduler) this.payload;
                intent.setComponent(new ComponentName(scheduler, CallSchedulerActivity.class));
                // The activity is launched before the service stops itself, so the launch still
                // comes from a running service.
                scheduler.startActivity(intent);
                scheduler.stopSelf();
                return;
            }
        }
    }
}
