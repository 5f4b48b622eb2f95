/*
 * Static helpers that build and configure notification channels and register broadcast receivers.
 * The channel builders return channels that are not yet registered: a caller must pass them to
 * NotificationManager.createNotificationChannel, and the vibration and badge settings only take
 * effect if applied before that call. After creation the user, not the app, controls those
 * settings. Each channel helper is annotated for Android 8.0 or later. The receiver helpers use
 * the registerReceiver overloads that take export flags.
 */
package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.RequiresApi;


public abstract class NotificationChannels {

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createChannelOne() {
        return new NotificationChannel(
                "my_channel_01",
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createMissedChannel(String channelId) {
        return new NotificationChannel(channelId, "Missed Calls", NotificationManager.IMPORTANCE_HIGH);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setMissedDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Missed Calls");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void disableVibration(NotificationChannel notificationChannel) {
        // Turns vibration off for this channel. The setting is fixed for the app once the channel
        // is created.
        notificationChannel.enableVibration(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void hideBadge(NotificationChannel notificationChannel) {
        // Stops launcher badges for notifications posted to this channel.
        notificationChannel.setShowBadge(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createActiveChannel(String channelId) {
        return new NotificationChannel(channelId, "Active Calls", NotificationManager.IMPORTANCE_DEFAULT);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setActiveDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Active Calls");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createIncomingChannel(String channelId) {
        return new NotificationChannel(channelId, "Incoming Calls", NotificationManager.IMPORTANCE_HIGH);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setIncomingDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Incoming Calls");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createReminderChannel(String channelId) {
        return new NotificationChannel(channelId, "Reminder Calls", NotificationManager.IMPORTANCE_HIGH);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setReminderDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Reminder Calls");
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("10001",
                "NOTIFICATION_CHANNEL_NAME",
                NotificationManager.IMPORTANCE_HIGH);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createOfflineChannel(int important) {
        return new NotificationChannel("offline_notification_channel",
                "AdMob Offline Notifications",
                important);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static void noop() {

    }

    /**
     * RECEIVER_NOT_EXPORTED blocks broadcasts from other apps, while system broadcasts such as
     * connectivity changes still arrive.
     */
    public static void registerReceiverCompat(Activity activity, ConnectivityReceiver networkReceiver, IntentFilter intentFilter) {
        activity.registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverWithPermission(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        // Only senders holding the named permission can deliver to this receiver. The null
        // scheduler runs onReceive on the main thread, and flags is passed through unchanged.
        context.registerReceiver(
                broadcastReceiver,
                intentFilter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST",
                null,
                flags);
    }

    public static void registerAppReceiver(Context context, BroadcastReceiver appReceiver, IntentFilter filter, int flags) {
        // Unlike the other register helpers, this one leaves the export flag to the caller.
        context.registerReceiver(appReceiver, filter, flags);
    }

    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Same not-exported registration as registerReceiverCompat, but it takes any Context and
        // any receiver type.
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
