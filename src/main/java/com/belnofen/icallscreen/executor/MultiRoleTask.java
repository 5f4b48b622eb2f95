/*
 * Handles activity results from an image crop screen and a ringtone picker, builds the missed-call
 * notification when call history arrives, opens the fake-call or quick-response screen once an ad
 * completes, and fills the wallpaper list from a Retrofit response. One instance serves one role,
 * fixed by the kind and target given to the constructor. Only onResult and onAdComplete read kind;
 * the history, Retrofit success and failure callbacks rely on the runtime type of target alone.
 */
package com.belnofen.icallscreen.executor;

import android.view.View;
import android.app.Activity;

import com.belnofen.icallscreen.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;

import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.activity.QuickResponseActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.crop.CropResult;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.wallpaper.BackgroundFragment;
import com.belnofen.icallscreen.loader.HistoryCallback;
import com.belnofen.icallscreen.incall.CallInputController;
import com.belnofen.icallscreen.incall.FakeCallClickListener;
import com.belnofen.icallscreen.incall.NotificationChannels;
import com.belnofen.icallscreen.incall.PermissionClickListener;
import com.belnofen.icallscreen.incall.QuickResponseClickListener;
import com.belnofen.icallscreen.incall.MusicPickerClickListener;
import com.belnofen.icallscreen.listeners2.ResultCallback;
import com.belnofen.icallscreen.model.ContactHistoryBean;
import com.belnofen.icallscreen.model.background.Background;
import com.belnofen.icallscreen.model.background.DataItem;
import androidx.core.app.NotificationCompat;
import com.belnofen.icallscreen.result.ActivityResultData;
import com.belnofen.icallscreen.ringtone.RingtoneSettingsDelegate;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.service.NotificationHandlerService;
import com.belnofen.icallscreen.telecom.CallServiceTask;
import com.belnofen.icallscreen.callbacks.BackgroundListCallback;
import com.belnofen.icallscreen.utils.PreferenceManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements many unrelated callbacks; kind and the runtime type of target decide the role. Each
 * method casts target to the type it needs, so calling a method meant for another role throws
 * ClassCastException. The roles that are library internals are kept apart in MultiRoleTaskSdk.
 */
public class MultiRoleTask
        implements ResultCallback,
        AdCompleteListener,
        Callback,
        HistoryCallback {
    /**
     * onResult acts on 2 and 3 and does nothing for other values. onAdComplete treats 4 as quick
     * response and every other value as fake call.
     */
    public final int kind;
    public Object target;

    @Override
    public void onResult(Object resultObject) {
        int currentKind = this.kind;
        // The cast runs before the switch, so a result of any other type throws even for a kind
        // with no case.
        ActivityResultData activityResult = (ActivityResultData) resultObject;

        switch (currentKind) {
            // Crop result: it goes on only when the crop screen returned RESULT_OK with a non-null
            // data intent.
            case 2:
                int resultCode = activityResult.resultCode;
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                Intent result = activityResult.data;
                if (result == null) {
                    break;
                }
                // The crop screen is expected to store a CropResult under this key. Its uri is
                // read as a local file path.
                CropResult extra = (CropResult) (Object) result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                // decodeFile returns null when the file is missing or cannot be decoded.
                Bitmap bitmap = BitmapFactory.decodeFile(extra.uri.getPath());
                PermissionClickListener permission = (PermissionClickListener) ((BackgroundListCallback) this.target).payload;
                CallInputController callInputController = permission.settings;
                // The photo field is assigned even when it is null, but the avatar view, the clear
                // button and hasPhoto change only on a successful decode.
                callInputController.photo = bitmap;
                if (bitmap != null) {
                    callInputController.avatarView.setImageBitmap(bitmap);
                    PermissionClickListener permission2 = (PermissionClickListener) ((BackgroundListCallback) this.target).payload;
                    permission2.settings.clearPhotoButton.setVisibility(View.VISIBLE);
                    permission2.settings.hasPhoto = true;
                }
                break;
            case 3:
                // Ringtone picker result: on RESULT_OK the delegate redraws its image. The
                // returned intent is not read.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    MusicPickerClickListener ringtoneScreen = (MusicPickerClickListener) this.target;
                    RingtoneSettingsDelegate ringtoneSettingsDelegate = ringtoneScreen.delegate;
                    ringtoneSettingsDelegate.refreshImage(ringtoneSettingsDelegate.imageView);
                    break;
                }
                break;
        }
    }

    @Override
    public void onHistoryLoaded(ArrayList allHistory, ArrayList missedHistory) {
        // An empty missed list does nothing. Only the first entry is used for the number and name.
        if (missedHistory.size() != 0) {
            final CallService service = (CallService) this.target;

            if (service != null) {
                ContactHistoryBean contactHistoryBean = (ContactHistoryBean) missedHistory.get(0);
                // The previous call notification is reset before the missed-call one is posted.
                service.resetCallNotification();

                PreferenceManager.Companion companion = PreferenceManager.Companion;
                // init must run before getInstance(null) is used on the next lines.
                companion.init(service);
                // The count is kept in preferences across calls: a stored 2 becomes 3 here and is
                // written back.
                int intValue = companion.getInstance(null).getInteger("missed_count", 0).intValue() + 1;
                companion.getInstance(null).setInteger("missed_count", intValue);
                companion.getInstance(null).putString("number", contactHistoryBean.getPhoneNumber());
                // The text of the main_settings string serves as the channel id, both for the
                // builder and for the channel created below.
                String string = service.context.getString(R.string.main_settings);
                NotificationManager notificationManager = (NotificationManager) service.context.getSystemService("notification");
                NotificationCompat.Builder notificationBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder = new NotificationCompat.Builder(service.context, string);
                    // The channel is created only when missing, so later calls reuse it and keep
                    // any changes the user made to its settings.
                    if (notificationManager.getNotificationChannel(string) == null) {
                        NotificationChannel createMissedChannel = NotificationChannels.createMissedChannel(string);
                        NotificationChannels.setMissedDescription(createMissedChannel);
                        NotificationChannels.disableVibration(createMissedChannel);
                        notificationManager.createNotificationChannel(createMissedChannel);
                    }
                } else {
                    // Before Android O there are no channels, so no channel id is passed.
                    notificationBuilder = new NotificationCompat.Builder(service.context, (String) null);
                }
                Intent intent = new Intent(service.context, MainActivity.class);
                intent.setAction("com.belnofen.icallscreen.action.MISSED_CALL");
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // CLEAR_TOP brings back an existing MainActivity instead of stacking a new one.
                // The action and the checkAddCall extra tell it that the launch came from a missed
                // call.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("checkAddCall", true);
                notificationBuilder.setContentIntent(
                        PendingIntent.getActivity(
                                service.context,
                                0,
                                intent,
                                PendingIntent.FLAG_MUTABLE));
                notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_missed_call);
                notificationBuilder.setAutoCancel(true);
                // Sets the badge count to the running total.
                notificationBuilder.setNumber(intValue);
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                String displayName;
                // With more than one missed call the text gives only the total, for example "3
                // Missed calls". A single call shows the display name, or the number when there is
                // no name. A null number leaves the text empty.
                if (intValue > 1) {
                    notificationBuilder.setContentTitle("Missed Calls");
                    notificationBuilder.setContentText(intValue + " Missed calls");
                } else {
                    notificationBuilder.setContentTitle("Missed Call");
                    String phoneNumber = contactHistoryBean.getPhoneNumber();
                    if (phoneNumber != null) {
                        displayName = contactHistoryBean.getDisplayName();
                        if (displayName == null) {
                            notificationBuilder.setContentText(phoneNumber);
                        } else {
                            notificationBuilder.setContentText(displayName);
                        }
                    }
                }
                // Priority matters only before O. From O on, the channel's importance decides how
                // the notification is shown.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                }
                notificationBuilder.setOngoing(false);
                notificationBuilder.setCategory("call");
                // Both service PendingIntents use request code 0. Their actions differ, so the
                // system keeps them as two separate intents and neither replaces the other.
                PendingIntent serviceCallBack =
                        PendingIntent.getService(
                                service.context,
                                0,
                                new Intent(service.context, NotificationHandlerService.class)
                                        .setAction(
                                                "com.belnofen.icallscreen.action.CALLBACK_REMINDER"),
                                PendingIntent.FLAG_MUTABLE);
                PendingIntent serviceMessage =
                        PendingIntent.getService(
                                service.context,
                                0,
                                new Intent(service.context, NotificationHandlerService.class)
                                        .setAction(
                                                "com.belnofen.icallscreen.action.MESSAGE_REMINDER"),
                                PendingIntent.FLAG_MUTABLE);
                // The call-back and message actions are added only for a single missed call, since
                // several calls have no single number to act on.
                if (intValue <= 1) {
                    notificationBuilder.addAction(0, "CALL BACK", serviceCallBack);
                    notificationBuilder.addAction(0, "MESSAGE", serviceMessage);
                }
                // The fixed id 4244 makes each new missed call replace the earlier notification
                // instead of adding another one. The count carries the total.
                notificationManager.notify(4244, notificationBuilder.build());
                // A Handler built with no Looper argument uses the calling thread's Looper, so
                // this must run on a thread that has one. The CallServiceTask runs 500 ms later.
                new Handler()
                        .postDelayed(new CallServiceTask(service, 0), 500L);
            }
        }
    }

    @Override
    public void onAdComplete() {
        switch (this.kind) {
            // Any kind other than 4 opens the fake-call screen.
            default:
                FakeCallClickListener fakeCallClickListener = (FakeCallClickListener)
                        this.target;

                Intent intent = new Intent(fakeCallClickListener.screen.context, FakeCallActivity.class);
                // NEW_TASK lets the activity start from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fakeCallClickListener.screen.context.startActivity(intent);
                return;
            // Kind 4 opens the quick-response screen in the same way.
            case 4:
                QuickResponseClickListener quickResponseClickListener = (QuickResponseClickListener)
                        this.target;
                Intent intent2 =
                        new Intent(
                                quickResponseClickListener.screen.context,
                                QuickResponseActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                quickResponseClickListener.screen.context.startActivity(intent2);
                return;
        }
    }

    /**
     * A failed request only hides the loading view. canLoadMore keeps its previous value.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        ((BackgroundFragment) this.target)
                .loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call call, Response response) {
        BackgroundFragment backgroundFragment = (BackgroundFragment) this.target;

        // An unsuccessful response skips the list update and goes straight to canLoadMore = true
        // at the end.
        if (response.isSuccessful()) {
            if (((Background)
                            response.body())
                    .getData().size()
                    == 0) {
                // An empty page hides the list, then also reaches canLoadMore = true.
                backgroundFragment.recyclerView.setVisibility(View.GONE);
            } else {
                backgroundFragment.recyclerView.setVisibility(View.VISIBLE);

                // Drops the last row and reports the removal at its old position, which now equals
                // the size: 16 rows becomes 15 and notifies position 15. The list must not be
                // empty here.
                backgroundFragment.displayList.remove(
                        backgroundFragment.displayList.size() - 1);

                backgroundFragment.adapter.notifyItemRemoved(
                        backgroundFragment.displayList.size());
                int size = backgroundFragment.displayList.size();
                // The "ads" row at position 3 holds no response item, so with it the next response
                // index is one below the size: with 15 rows left after removal, response indexes
                // 14 to 24 are tried. The first index past the response's end marks loading as
                // finished for good, hides the progress indicator and returns.
                int start = size > 3 && ((DataItem) backgroundFragment.displayList.get(3)).getThumb_name().equals("ads") ? size - 1 : size;
                // The bound uses the size taken before any rows are added. Without the ads row
                // that gives 10 indexes: for size 12, indexes 12 to 21 are tried.
                for (int index = start;
                     index <= 9 + size;
                     index++) {
                    if (index < ((Background)
                                    response.body())
                            .getData().size()) {
                        // Response items are appended in response order, so response index and
                        // list position stay offset by the ads row only.
                        backgroundFragment.displayList.add(
                                ((Background)
                                                response.body())
                                        .getData().get(index));

                        // The file name is looked up first, so a wallpaper that was already loaded
                        // is not inserted a second time. A new one is stored with its premium
                        // flag.
                        if (!backgroundFragment.databaseHelper.existsRow(
                                "FILE",
                                ((Background)
                                                response.body())
                                        .getData().get(index).getFileName(),
                                "CALL_SCREEN_WALLPAPER_IMAGE")) {

                            ThemeDatabaseHelper themeDatabaseHelper =
                                    backgroundFragment.databaseHelper;

                            themeDatabaseHelper.insertRow(
                                    ((DataItem) ((Background)
                                                    response.body())
                                            .getData().get(index)).getIs_premium(),
                                    "CALL_SCREEN_WALLPAPER_IMAGE",
                                    ((DataItem) ((Background)
                                                    response.body())
                                            .getData().get(index)).getFileName(),
                                    "FILE");
                        }
                        // Each item is reported at the last position right after it is appended.
                        backgroundFragment.adapter.notifyItemInserted(
                                backgroundFragment.displayList.size() - 1);
                    } else {
                        backgroundFragment.canLoadMore = false;
                        backgroundFragment.loadingLayout.setVisibility(View.GONE);
                        return;
                    }
                }
            }
        }
        // Reached after a full batch, an empty page or an unsuccessful response. More pages may
        // still be requested after this.
        backgroundFragment.canLoadMore = true;
        backgroundFragment.loadingLayout.setVisibility(View.GONE);
    }

    public MultiRoleTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
