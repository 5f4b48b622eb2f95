/*
 * Started service for reminder notification actions. The callback action opens SimDailog with the
 * number saved in preferences, and the message action opens an SMS composer for that number; both
 * then cancel every notification this app has shown. An empty number on the callback action, an
 * unknown action or a null intent returns early and leaves notifications in place. Every path
 * returns START_STICKY.
 */
package com.belnofen.icallscreen.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.Utils;

/**
 * Handles the call back and message actions of reminder notifications and cancels all notifications.
 */
public class NotificationHandlerService extends Service {

    public static final int CODE_NONE = 0;

    /**
     * Any failure to start the composer, such as no app handling sms: URIs, is caught here and
     * only logged.
     */
    public static void sendSms(Context context, String number)
    {
        try {
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("sms", number, null));
            // NEW_TASK is needed because the context may be a service rather than an activity.
            smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(smsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        String action = intent != null ? intent.getAction() : null;

        String number = PreferenceManager.Companion.getInstance(this).getString("number");

        if (action != null && action.equals("com.belnofen.icallscreen.action.CALLBACK_REMINDER")) {
            // The shared NEW_CALL flag in Utils is cleared before the number is checked, so it is
            // reset even when the number is empty.
            Utils.NEW_CALL = false;

            // matches("") is true only for the empty string, so an empty saved number ends here
            // with no dialog and no cancelling.
            if(number.matches(""))
            {
                return START_STICKY;
            }

            Intent simIntent = new Intent(this, SimDailog.class);
            simIntent.putExtra("num",number);
            simIntent.putExtra("checksim",true);
            intent.setAction(Intent.ACTION_MAIN);
            simIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK. SINGLE_TOP and
            // CLEAR_TOP let a SimDailog already in the task be reused instead of stacked.
            startActivity(simIntent);

        } else if(action != null && action.equals("com.belnofen.icallscreen.action.MESSAGE_REMINDER"))
        {
            try {
                sendSms(this,number);
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
                return START_STICKY;
            }catch (Exception e)
            {
                sendSms(this,number);
            }


        } else {
            return START_STICKY;
        }
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        return START_STICKY;

    }
}
