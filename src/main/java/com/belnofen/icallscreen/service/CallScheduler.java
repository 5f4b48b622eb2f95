/*
 * Started service that runs a TaskRunner on the main thread after a delay read from preferences.
 * On Android O and later, onCreate first registers a notification channel and puts the service in
 * the foreground with a fixed notification. Each start command reads the delay, shows it in
 * seconds as a toast and posts the task.
 */
package com.belnofen.icallscreen.service;

import com.belnofen.icallscreen.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.belnofen.icallscreen.incall.NotificationChannels;
import androidx.core.app.NotificationCompat;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.worker.TaskRunner;

import java.util.concurrent.TimeUnit;

public class CallScheduler extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Notification channels exist only from O on. The builder names the channel my_channel_01,
        // so createChannelOne must produce that id for the notification to post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel myChannel = NotificationChannels.createChannelOne();
            notificationManager.createNotificationChannel(myChannel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"my_channel_01");
            builder.setContentTitle("Fake Call is running");
            builder.setSmallIcon(R.drawable.tools_fake_call_icon);
            builder.setContentText("");
            Notification notification = builder.build();
            startForeground(1, notification);

        }

    }
    /**
     * Delay in milliseconds, reread on every start; the default 10000 shows a toast of "Call after
     * 10sec".
     */
    public int delay;

    @Override
    public final int onStartCommand(final Intent intent, int flags, final int startId) {

        final PrefManager pref = new PrefManager(this);
        delay = pref.getInt("timer", 10000);
        Toast.makeText(this, "Call after " + TimeUnit.MILLISECONDS.toSeconds(delay) + "sec", Toast.LENGTH_SHORT).show();
        // new Handler() binds to the looper of the calling thread, which is the main thread in
        // onStartCommand, so the task runs there after delay ms. Several start commands post
        // several tasks.
        new Handler().postDelayed(new TaskRunner(4,this,pref, false), delay);
        // The base implementation returns START_STICKY on current platforms, so the system may
        // recreate the service and call this again with a null intent.
        return super.onStartCommand(intent, flags, startId);

    }
}
