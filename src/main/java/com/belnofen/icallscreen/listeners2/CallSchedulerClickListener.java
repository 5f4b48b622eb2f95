/*
 * Starts a scheduled fake call and picks the mechanism by Android version. On API 26 to 32 it
 * starts the CallScheduler service through a compat helper. On API 33 and above it sets an exact
 * wake-up alarm that opens CallSchedulerActivity after the stored delay. Below 26 it starts the
 * service directly. The delay and the screen style come from the activity's preference manager.
 */
package com.belnofen.icallscreen.listeners2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallSchedulerActivity;
import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.compat.ChannelConfigurator;
import com.belnofen.icallscreen.service.CallScheduler;

import java.util.concurrent.TimeUnit;

public final class CallSchedulerClickListener implements View.OnClickListener {

    public final FakeCallActivity activity;

    public CallSchedulerClickListener(FakeCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent its0 = new Intent(activity, CallScheduler.class);

        // O is API 26 and TIRAMISU is 33, so this branch covers 26 through 32; the next test,
        // above S_V2 (32), covers 33 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            // Setting the package keeps the service intent explicit to this app.
            its0.setPackage(activity.getPackageName());
            ChannelConfigurator.startServiceCompat(activity, its0);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
        {
            int time = activity.prefManager.getInt("timer", 10000);
            // Milliseconds are truncated to whole seconds: the default 10000 gives 10, and 10500
            // would also give 10.
            long sec=TimeUnit.MILLISECONDS.toSeconds(time);
            Log.e("TAG", "onClick: "+sec);

            Toast.makeText(activity, PathUtils.concat(new StringBuilder("Call after "), String.valueOf(sec), " sec. Please do not close the app."), Toast.LENGTH_SHORT).show();
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            Intent another = new Intent(activity, CallSchedulerActivity.class);
            another.setAction(Intent.ACTION_MAIN);
            another.addCategory(Intent.CATEGORY_LAUNCHER);
            another.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The screen style defaults to "ios" when no preference is stored.
            another.putExtra("screen", activity.prefManager.getString("screen", "ios"));
            // Request code 0 with FLAG_UPDATE_CURRENT makes a repeat click update the extras of
            // the same pending intent; FLAG_IMMUTABLE is required for pending intents from API 31.
            PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, another, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The trigger is wall-clock time for RTC_WAKEUP, so 10 sec fires 10000 ms from now;
            // setting an alarm with an equal pending intent replaces the earlier one.
            long alarmTimeAtUTC = System.currentTimeMillis() + sec * 1000L;
            if(alarmManager!=null) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTimeAtUTC, pendingIntent);
            }

        }else {
            activity.startService(its0);
        }
    }

}
