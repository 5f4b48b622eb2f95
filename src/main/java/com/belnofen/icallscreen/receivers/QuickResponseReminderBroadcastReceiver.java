/*
 * Posts a ready-built Notification taken from the intent's "notification" extra, under the id in
 * "notification-id". On Android O and later it first registers the default channel, because
 * notifications on those versions are only shown on an existing channel.
 */
package com.belnofen.icallscreen.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belnofen.icallscreen.incall.NotificationChannels;

public class QuickResponseReminderBroadcastReceiver extends BroadcastReceiver {
    public static final int DEFAULT_NOTIFICATION_ID = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        Notification notification = (Notification) intent.getParcelableExtra("notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannels.createDefaultChannel());
        }
        // With no "notification-id" extra the id falls back to 0, so such notifications replace
        // each other.
        notificationManager.notify(intent.getIntExtra("notification-id", 0), notification);
    }
}
