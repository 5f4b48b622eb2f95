/*
 * Handles a tap on one quick-response row of a NumberListAdapter during an incoming call. Unless
 * the adapter's layoutId is 100, the tap rejects the call with the tapped text as the reply
 * message. With layoutId 100 the tap schedules a reminder instead: it loads the caller's photo and
 * name, builds an ongoing call-category notification with CALL and MESSAGE actions, sets an alarm
 * that hands that notification to QuickResponseReminderBroadcastReceiver after a delay taken from
 * the adapter's ids, and then rejects the call without a message.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.view.View;

import com.belnofen.icallscreen.R;
import androidx.core.app.NotificationCompat;
import com.belnofen.icallscreen.receivers.QuickResponseReminderBroadcastReceiver;
import com.belnofen.icallscreen.service.NotificationHandlerService;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;

public final class CallReminderListener implements View.OnClickListener {
    public final NumberListAdapter state;
    public final int index;

    public CallReminderListener(NumberListAdapter numberListAdapter, int pos) {
        state = numberListAdapter;
        index = pos;
    }

    @Override
    public void onClick(View view) {
        ArrayList arrayList;
        NumberListAdapter adapter = state;
        // The value 100 picks the reminder path; any other layoutId makes the row a reply message.
        if (adapter.layoutId != 100) {
            Call call = adapter.call;
            if (call != null) {
                // Passing true with the row text rejects the call and sends that text as the
                // reply.
                call.reject(true, (String) adapter.items.get(index));
            }

            return;
        }

        arrayList = adapter.items;

        String message = (String) arrayList.get(index);

        // The caller's number is the handle's scheme-specific part, which is used for the photo
        // lookup, the name lookup, the notification text and the stored preference.
        String s = adapter.call.getDetails().getHandle().getSchemeSpecificPart();
        Context context = adapter.context;
        String uri = Utils.getDisplayImage(context, s);
        if (uri != null) {
            // The lookup result is parsed as a numeric contact id and appended to the contacts
            // URI; try-with-resources closes the photo stream even when decoding fails.
            try (InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(uri)))) {
                Bitmap image = BitmapFactory.decodeStream(input);
                adapter.previewImage = Utils.getCircularBitmap(image);
            } catch (Exception e) {
                e.printStackTrace();
                adapter.previewImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.account_circle);
            }
        } else {
            adapter.previewImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.account_circle);
        }

        String name = Utils.searchDisplayName(context, s);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");

        String title;
        if (name == null) {
            title = "Call Reminder For \u2981 Unknown";
        } else {
            title = "Call Reminder For \u2981 " + name;
        }

        builder.setContentTitle(title);
        builder.setContentText(s);
        builder.setSmallIcon(android.R.drawable.ic_menu_call);
        builder.setOngoing(true);
        builder.setLargeIcon(adapter.previewImage);
        builder.setOngoing(true);
        // setChannelId replaces the "default" channel given to the builder's constructor, so the
        // notification is posted on channel 10001.
        builder.setChannelId("10001");
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCategory(Notification.CATEGORY_CALL);

        // The action intents carry no extras, so the number is kept in preferences under "number"
        // for the handler service to use.
        PreferenceManager.Companion.getInstance(context).putString("number", s);

        Intent callIntent = new Intent(context, NotificationHandlerService.class);
        callIntent.setAction("com.belnofen.icallscreen.action.CALLBACK_REMINDER");
        // Both service intents use request code 0 but have different actions, so they resolve to
        // two separate PendingIntents.
        PendingIntent callPendingIntent = PendingIntent.getService(context, 0, callIntent, PendingIntent.FLAG_MUTABLE);

        Intent msgIntent = new Intent(context, NotificationHandlerService.class);
        msgIntent.setAction("com.belnofen.icallscreen.action.MESSAGE_REMINDER");
        PendingIntent msgPendingIntent = PendingIntent.getService(context, 0, msgIntent, PendingIntent.FLAG_MUTABLE);

        builder.addAction(0, "CALL", callPendingIntent);
        builder.addAction(0, "MESSAGE", msgPendingIntent);
        Notification notification = builder.build();

        // The entry in ids is added to elapsed real time as milliseconds; for example 300000 makes
        // the reminder fire five minutes after the tap.
        int pos = adapter.ids[index];
        Intent notificationIntent = new Intent(context, QuickResponseReminderBroadcastReceiver.class);
        notificationIntent.putExtra("notification-id", 1);
        notificationIntent.putExtra("notification", notification);
        // With request code 0 and FLAG_UPDATE_CURRENT, a newer reminder replaces the extras of a
        // pending one, and setting an alarm with an equal PendingIntent replaces any earlier
        // alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        long futureInMillis = SystemClock.elapsedRealtime() + pos;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);

        Call call = adapter.call;
        if (call != null) {
            // The call is rejected only after the alarm is set, and with no message because the
            // reminder stands in for a reply.
            call.reject(false, null);
        }
    }
}
