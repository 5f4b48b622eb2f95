/*
 * Builds and posts a call-reminder notification for the number in the "reminderNumber" extra. The
 * number is first saved to preferences, then used to look up a contact name and photo for the
 * title and large icon. On Android O and later the reminder channel is created if it is missing.
 * Tapping the notification opens MainActivity with the missed-call action, while its CALL and
 * MESSAGE buttons go to NotificationHandlerService, which reads the number saved at the start. A
 * fixed notification id means each new reminder replaces the one shown before.
 */
package com.belnofen.icallscreen.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import java.io.InputStream;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.incall.NotificationChannels;
import androidx.core.app.NotificationCompat;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.service.NotificationHandlerService;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.Utils;

public class ReminderBroadcastReceiver extends BroadcastReceiver {
    /**
     * Both fields are overwritten on every onReceive, so they only hold the values of the latest
     * broadcast.
     */
    public String reminderNumber;
    public Context context;

    @Override
    public final void onReceive(Context context, Intent intent) {
        reminderNumber = intent.getStringExtra("reminderNumber");
        this.context = context;
        // The CALL and MESSAGE intents below carry no number. Only the latest reminder number is
        // kept, under "number" where NotificationHandlerService reads it, and it is overwritten on
        // each broadcast.
        PreferenceManager.Companion.getInstance(context).putString("number", reminderNumber);
        String channelId = this.context.getString(R.string.reminderChannelId);
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService("notification");
        String displayName = Utils.searchDisplayName(this.context, reminderNumber);
        String displayImage = Utils.getDisplayImage(this.context, reminderNumber);
        Bitmap largeIcon;
        try {
            if (displayImage != null) {
                Uri contactUri = ContactsContract.Contacts.CONTENT_URI;
                // The value from getDisplayImage is parsed as a numeric contact id. A non-numeric
                // value throws NumberFormatException, which the catch below turns into the default
                // icon.
                Long contactId = Long.parseLong(displayImage);
                // The photo stream is closed by try-with-resources once it has been decoded and
                // made circular.
                try (InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(this.context.getContentResolver(), ContentUris.withAppendedId(contactUri, contactId))) {
                    largeIcon = Utils.getCircularBitmap(BitmapFactory.decodeStream(stream));
                }
            } else {
                largeIcon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.categories_orange_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
            largeIcon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.categories_orange_icon);
        }
        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(this.context, channelId);
            // The channel is created only when it does not exist yet, so later broadcasts skip
            // setting it up again.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel reminderChannel = NotificationChannels.createReminderChannel(channelId);
                NotificationChannels.setReminderDescription(reminderChannel);
                NotificationChannels.disableVibration(reminderChannel);
                notificationManager.createNotificationChannel(reminderChannel);
            }
        } else {
            // Channels do not exist before Android O, so the builder gets no channel id.
            notificationBuilder = new NotificationCompat.Builder(this.context, null);
        }
        Intent intent1 = new Intent(this.context, MainActivity.class).setAction("com.belnofen.icallscreen.action.MISSED_CALL");
        intent1.putExtra("checkAddCall", true);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP clears any
        // activities above an existing MainActivity in that task.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationBuilder.setContentIntent(PendingIntent.getActivity(this.context, 0, intent1, PendingIntent.FLAG_MUTABLE));
        notificationBuilder.setSmallIcon(android.R.drawable.ic_menu_call);
        notificationBuilder.setAutoCancel(true);
        // Without a contact name the number takes its place, so for number "5551234" the title
        // ends with "5551234" instead of a name.
        notificationBuilder.setContentTitle("Call Reminder" + " For \u2981 " + (displayName == null ? reminderNumber : displayName));
        notificationBuilder.setContentText(reminderNumber);
        notificationBuilder.setLargeIcon(largeIcon);
        // Priority only affects notifications before Android O; from O on, the channel's
        // importance decides how the notification is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        notificationBuilder.setOngoing(false);
        notificationBuilder.setCategory("call");
        // Both PendingIntents use request code 0. They stay distinct only because their actions
        // differ. Giving them the same action would make the second one reuse the first.
        PendingIntent callbackIntent = PendingIntent.getService(context, 0, new Intent(context, NotificationHandlerService.class).setAction("com.belnofen.icallscreen.action.CALLBACK_REMINDER"), PendingIntent.FLAG_MUTABLE);
        PendingIntent messageIntent = PendingIntent.getService(context, 0, new Intent(context, NotificationHandlerService.class).setAction("com.belnofen.icallscreen.action.MESSAGE_REMINDER"), PendingIntent.FLAG_MUTABLE);
        notificationBuilder.addAction(0, "CALL", callbackIntent);
        notificationBuilder.addAction(0, "MESSAGE", messageIntent);
        // Id 4245 is fixed, so a second reminder replaces the first; auto-cancel removes it once
        // tapped.
        notificationManager.notify(4245, notificationBuilder.build());
    }
}
