package com.belnofen.icallscreen.compat;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Platform calls that exist only on newer API levels: call notification channels (API 26),
 * foreground service start (API 26), keyguard dismissal (API 26) and receiver flags (API 33).
 * Callers check the SDK level before calling.
 */
public final class ChannelConfigurator {

    /**
     * A high-importance channel whose id and name are both the given string, so the
     * notification builder can name the same string as its channel id.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String channelId) {
        return new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Call notifications show in full on the lock screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setChannelDefaults(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void applyDefaults(NotificationChannel channel) {
        setChannelDefaults(channel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setChannelLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    /**
     * The channel plays no sound of its own: Telecom rings for the call, so only the audio
     * attributes are set.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setChannelSound(NotificationChannel channel, AudioAttributes audioAttributes) {
        channel.setSound(null, audioAttributes);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setAudioAttributes(NotificationChannel channel, AudioAttributes audioAttributes) {
        setChannelSound(channel, audioAttributes);
    }

    /**
     * From API 26 a service started while the app may be in the background must be a foreground
     * service; it calls startForeground itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void requestDismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        keyguardManager.requestDismissKeyguard(activity, null);
    }

    /**
     * The receiver gets only the app's own broadcasts.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
