/*
 * Reacts to the telecom broadcast that asks for a missed-call notification. If the broadcast
 * carries the phone number extra, it starts CallLogNotificationsService with the
 * update-missed-call-notifications action. A null intent, any other action, a missing number or a
 * null context starts nothing.
 */
package com.belnofen.icallscreen.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnofen.icallscreen.service.CallLogNotificationsService;

public final class MissedCallNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("android.telecom.action.SHOW_MISSED_CALLS_NOTIFICATION".equals(action)) {
                String phoneNumber = intent.getStringExtra("android.telecom.extra.NOTIFICATION_PHONE_NUMBER");
                int each = CallLogNotificationsService.CODE_NONE;
                // Only the presence of the number is checked; its value is not passed to the
                // service.
                if (phoneNumber != null) {
                    Intent serviceIntent = new Intent(context, CallLogNotificationsService.class);
                    serviceIntent.setAction("com.belnofen.icallscreen.service.UPDATE_MISSED_CALL_NOTIFICATIONS");
                    if (context != null) {
                        // startService can throw IllegalStateException when the app may not start
                        // a service from the background; it is caught and logged so the receiver
                        // does not crash.
                        try {
                            context.startService(serviceIntent);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
