/*
 * Drives the full-screen in-call screen for telecom calls: a ringing screen with answer and reject
 * controls, an ongoing-call panel, and a list of held or conference calls. onCreate wires two
 * controllers to their views, subscribes to four LiveEventBus topics, and pulls the call list from
 * CallManager when opened from the notification or with "isNew". updateCallUi picks a background,
 * checks whether the call is the stored conference call, and branches on call state to the ringing
 * controller, the ongoing controller or the call list. updateCallState drives the two chronometers
 * and the contact image. Back and home post an ongoing notification that reopens this screen, and
 * onResume clears the CallScreenController3 flags that suppress it.
 */
package com.belnofen.icallscreen.activity;

import android.view.View;

import com.belnofen.icallscreen.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belnofen.icallscreen.callbacks.BackgroundListCallback;
import com.belnofen.icallscreen.dialogs.AudioRouteDialog;
import com.belnofen.icallscreen.admanager.BannerAds;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.incall.CallScreenController;
import com.belnofen.icallscreen.incall.CallScreenController3;
import com.belnofen.icallscreen.incall.CallScreenController2;
import com.belnofen.icallscreen.incall.NotificationChannels;
import com.belnofen.icallscreen.incall.AnswerCallClickListener;
import com.belnofen.icallscreen.incall.RejectCallClickListener;
import com.belnofen.icallscreen.incall.DeclineCallClickListener;
import com.belnofen.icallscreen.incall.CallScreenDialogClickListener;
import com.belnofen.icallscreen.incall.ReminderDurationClickListener;
import com.belnofen.icallscreen.incall.EndCallClickListener;
import com.belnofen.icallscreen.incall.AnswerWaitingCallClickListener;
import com.belnofen.icallscreen.incall.AnswerCallAltClickListener;
import com.belnofen.icallscreen.incall.UnholdCallClickListener;
import com.belnofen.icallscreen.incall.HeadsetServiceListener;
import com.belnofen.icallscreen.incall.MuteClickListener;
import com.belnofen.icallscreen.incall.ActiveCallClickListener;
import com.belnofen.icallscreen.incall.DeclineCallClickListener3;
import com.belnofen.icallscreen.incall.AudioRouteClickListener3;
import com.belnofen.icallscreen.incall.HoldClickListener;
import com.belnofen.icallscreen.incall.NewCallClickListener;
import com.belnofen.icallscreen.incall.MergeClickListener;
import com.belnofen.icallscreen.incall.NewCallFromActiveListener;
import com.belnofen.icallscreen.listeners.CallActionListener2;
import androidx.core.app.NotificationCompat;
import com.belnofen.icallscreen.TrueCallApplication;
import com.belnofen.icallscreen.threads.CallRunnable;
import com.belnofen.icallscreen.telecom.CallInfoTask;
import com.belnofen.icallscreen.model.CallObject;
import com.belnofen.icallscreen.compat.ChannelConfigurator;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.lockscreen.ScreenWakeUtils;
import com.belnofen.icallscreen.listeners2.CallScreenUpdateRunnable;
import com.belnofen.icallscreen.listeners2.CallScreenObserver;
import com.belnofen.icallscreen.listeners2.ConferenceDialogOpenListener;
import com.belnofen.icallscreen.listeners2.RingtoneLoopListener;
import com.belnofen.icallscreen.adapter.CallListAdapter;
import com.belnofen.icallscreen.adapter.CallListAdapter2;
import com.belnofen.icallscreen.utils.CallManager;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.SP_Helper;
import com.belnofen.icallscreen.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity state shared across the call flow lives in public fields; both controllers hold this
 * activity, and the static Utils.numberCall set on back or home is the fallback number whenever a
 * call has no handle.
 */
public class CallScreenActivity extends BaseActivity implements CallActionListener2 {
    public static final int defaultFlag;
    public CallListAdapter2 callAdapter;
    public RelativeLayout parentLayout;
    public LinearLayout defaultImageLayout;
    public LinearLayout displayImageLayout;
    public ImageView uiCircleImage;
    public Chronometer uiChronometer;
    public Chronometer mInfoChronometer;
    public CallScreenController incomingCallController;
    public CallScreenController3 ongoingCallController;
    public String callerNumber;
    public TextView uiSingleLineText;
    public TextView uiNumber;
    public TextView lblStatus;
    public CircleImageView uiImage;
    public RecyclerView recyclerView;
    public CallListAdapter mcallAdapter;
    public AudioRouteDialog mDismissibleDlg;
    public String bgUri;
    public SharedPreferences sharedPreferences;
    public ImageView uiCallBackWallpaper;
    public VideoView uiCallBackWallpaperVideo;
    public String unmanagedCallNumber;
    public RelativeLayout uiNative;
    public int navbarheight;
    public String displCallList;
    /**
     * Backing list handed to mcallAdapter by updateCallList; it is reused rather than replaced, so
     * the adapter and this field always refer to the same list.
     */
    public final ArrayList<Call> pendingCalls = new ArrayList<>();
    /**
     * Set by updateCallUi from CallManager.isEqual against the stored conference call;
     * updateCallState reads it to choose between a UI refresh and a background CallInfoTask.
     */
    public boolean isConferenceCall = false;

    static {
        defaultFlag = 0;
    }

    /**
     * Each call starts a fresh thread for CallRunnable, so the work never blocks the UI thread;
     * updateCallUi calls this for dialing, active and some held calls.
     */
    public static void runCallTask(Call call, boolean z) {
        new Thread(new CallRunnable(call, z, 5)).start();
    }

    // Converts the call's wall-clock connect time into the elapsedRealtime base used by Chronometer
    public static long getCallStartElapsed(Call call) {
        // Example: elapsedRealtime is 500000 ms and the call connected 65000 ms ago by wall clock,
        // so the base is 435000 and a Chronometer started from it reads 01:05. A null call or null
        // details gives 0.
        return (call == null || call.getDetails() == null) ? 0L : SystemClock.elapsedRealtime() - (System.currentTimeMillis() - call.getDetails().getConnectTimeMillis());
    }

    /**
     * Posts CallScreenUpdateRunnable in mode 0 to the UI thread, so it can be called from the
     * CallInfoTask or any other thread.
     */
    public final void updateUiOnMainThread() {
        runOnUiThread(new CallScreenUpdateRunnable(this, 0));
    }

    /**
     * Posts the "return to call" notification with id 4141. Any later call replaces that same
     * notification instead of adding another. It needs CallService.instance to be set, because the
     * notification manager and the RemoteViews are stored on that instance.
     */
    public final void showCallNotification(String phoneLabel) {
        final NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // Used for both the channel and the builder: with Android vibration patterns the first
        // value is a delay, so this waits 1 s and then vibrates for 1 s.
        long[] vibrationPattern = {1000L, 1000L};

        String nameFetched = getString(R.string.incoming_call_notification_channel_name);
        CallService.instance.notificationManager = this.getSystemService(NotificationManager.class);

        // Notification channels exist only from API 26. The builder below uses the same string,
        // nameFetched, as its channel id, so the two must stay equal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.noop();
            NotificationChannel channel = ChannelConfigurator.createChannel(nameFetched);
            ChannelConfigurator.setChannelDefaults(channel);
            channel.setVibrationPattern(vibrationPattern);
            ChannelConfigurator.setChannelLights(channel);
            ChannelConfigurator.setChannelSound(channel, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            CallService.instance.notificationManager.createNotificationChannel(channel);
        }

        // Tapping the notification reopens this activity with "fromNotification", which makes
        // onCreate call processCallList instead of waiting for bus events.
        Intent intentGoNotification = new Intent(this, CallScreenActivity.class);
        intentGoNotification.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intentGoNotification.putExtra("fromNotification", true);

        if (CallManager.getCall() != null) {
            try {
                // A conference call has no single number, so the extra is null. Any exception
                // while reading the handle falls to the catch, and the notification is still
                // built.
                if (CallManager.getCall().getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE)) {
                    intentGoNotification.putExtra("number", (String) null);
                } else {
                    intentGoNotification.putExtra("number", CallManager.getCall().getDetails().getHandle().getSchemeSpecificPart());
                }
            } catch (Exception e) {
                intentGoNotification.putExtra("incomingNumber", (String) null);
                e.printStackTrace();
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every posting reuse one PendingIntent and
        // refresh its extras to the latest number.
        PendingIntent goPending = PendingIntent.getActivity(this, 0, intentGoNotification, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String contactName = Utils.searchDisplayName(this, phoneLabel);

        CallService.instance.remoteViews = new RemoteViews(getPackageName(), R.layout.call_return_notification);

        // The reject button inside the custom layout sends action "REJECT" to CallService rather
        // than to this activity.
        Intent rejectIntent = new Intent(this, CallService.class);
        rejectIntent.setAction("REJECT");
        CallService.instance.remoteViews.setOnClickPendingIntent(R.id.view_0311, PendingIntent.getService(this, 0, rejectIntent, PendingIntent.FLAG_MUTABLE));

        // A null or empty contact lookup shows "Unknown"; the raw label passed in always goes into
        // the second text view.
        String displayName = (contactName == null || contactName.equalsIgnoreCase("")) ? "Unknown" : contactName;

        CallService.instance.remoteViews.setTextViewText(R.id.view_0485, displayName);
        CallService.instance.remoteViews.setTextViewText(R.id.view_0486, phoneLabel);

        RemoteViews answerExpandNotification = CallService.instance.remoteViews;

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, nameFetched);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setOngoing(true);
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setCategory("call");
        builder.setAutoCancel(false);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(goPending);
        // The same PendingIntent is used for tap and for the full-screen intent, so both paths
        // open this activity with identical extras.
        builder.setFullScreenIntent(goPending, true);

        // Sound is cleared on the builder so only the vibration pattern applies.
        builder.setSound(null);
        builder.setVibrate(vibrationPattern);

        builder.setCustomContentView(answerExpandNotification);
        builder.setCustomBigContentView(answerExpandNotification);

        Notification built = builder.build();
        // FLAG_ONGOING_EVENT, together with setOngoing, keeps the notification from being swiped
        // away while the call lasts.
        built.flags |= (Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_ONGOING_EVENT);
        notificationManager.notify(4141, built);
    }

    /**
     * With z true the call list is shown. A conference call with z2 true binds the adapter to
     * pendingCalls under the "Conference Call" id. Otherwise pendingCalls is reset to just this
     * call. With z false the list is hidden and updateCallState handles the single-call view.
     */
    public final void updateCallList(boolean z, Call call, boolean z2) {
        if (z) {
            this.recyclerView.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(View.GONE);
            updateCallState(call, z2);
        }
        if (z && call != null) {
            // Example: a held conference with z2 true keeps whatever pendingCalls already holds,
            // while a held single call empties the list and adds only itself before the refresh.
            if (call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && z2) {
                this.mcallAdapter.filter = "";
                this.mcallAdapter.calls = this.pendingCalls;
                this.mcallAdapter.conferenceId = "Conference Call";
            } else {
                String number = call.getDetails().getHandle().getSchemeSpecificPart();
                this.pendingCalls.clear();
                this.pendingCalls.add(call);
                // The list has already been replaced by this point, so a null number skips only
                // the adapter setup and the notifyDataSetChanged call.
                if (number == null) {
                    return;
                }
                this.mcallAdapter.filter = "";
                this.mcallAdapter.calls = this.pendingCalls;
                this.mcallAdapter.conferenceId = "";
            }
            this.mcallAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both chronometers are stopped first and restarted only for an active call, so any other
     * state freezes them and shows a state label. States not listed here, such as disconnected,
     * keep the previous text.
     */
    public final void updateCallState(Call call2, boolean z) {
        if (call2 != null) {
            if (this.uiChronometer != null) {
                this.uiChronometer.stop();
                this.mInfoChronometer.stop();
                int state2 = call2.getState();
                // The active branch also stores the base in Utils.callStartTime so other code can
                // show the same running duration.
                if (state2 == Call.STATE_ACTIVE) {
                    Utils.callStartTime = getCallStartElapsed(call2);
                    this.uiChronometer.setBase(getCallStartElapsed(call2));
                    this.uiChronometer.start();
                    this.mInfoChronometer.setBase(getCallStartElapsed(call2));
                    this.mInfoChronometer.start();
                } else {
                    if (state2 == Call.STATE_CONNECTING) {
                        this.uiChronometer.setText(getResources().getString(R.string.call_state_connecting));
                        this.mInfoChronometer.setText(getResources().getString(R.string.call_state_connecting));
                    } else if (state2 == Call.STATE_DISCONNECTING) {
                        this.uiChronometer.setText(getResources().getString(R.string.call_state_disconnecting));
                        this.mInfoChronometer.setText(getResources().getString(R.string.call_state_disconnecting));
                    } else if (state2 == Call.STATE_DIALING) {
                        this.uiChronometer.setText(getResources().getString(R.string.call_state_dialing));
                        this.mInfoChronometer.setText(getResources().getString(R.string.call_state_dialing));
                    } else if (state2 == Call.STATE_HOLDING) {
                        this.uiChronometer.setText(getResources().getString(R.string.call_state_on_hold));
                        this.mInfoChronometer.setText(getResources().getString(R.string.call_state_on_hold));
                    } else if (state2 == Call.STATE_RINGING) {
                        this.uiChronometer.setText(getResources().getString(R.string.call_state_ringing));
                        this.mInfoChronometer.setText(getResources().getString(R.string.call_state_ringing));
                    }
                }
            }
        }
        // z false is the single, non-conference path: it picks between the contact photo layout
        // and the default layout, then either refreshes on the UI thread or loads caller info on a
        // new thread.
        if (!z) {
            this.uiCircleImage.setVisibility(View.GONE);
            // A call without a handle falls back to Utils.numberCall, the number saved by
            // onBackPressed or onUserLeaveHint; if that is also null the method stops here.
            this.unmanagedCallNumber = (call2 == null || call2.getDetails().getHandle() == null) ? Utils.numberCall : call2.getDetails().getHandle().getSchemeSpecificPart();
            String str = this.unmanagedCallNumber;
            if (str == null) {
                return;
            }
            try {
                // If the photo lookup throws, the exception is ignored and both image layouts keep
                // their current visibility.
                if (Utils.getDisplayImage(this, str) == null) {
                    this.displayImageLayout.setVisibility(View.GONE);
                    this.defaultImageLayout.setVisibility(View.VISIBLE);
                } else {
                    this.displayImageLayout.setVisibility(View.VISIBLE);
                    this.defaultImageLayout.setVisibility(View.GONE);
                }
            } catch (Exception unused) {
            }
            // A conference has no single contact to look up, so only the UI refresh runs;
            // CallInfoTask in mode 15 is started only for other calls.
            if (this.isConferenceCall) {
                updateUiOnMainThread();
            } else {
                new Thread(new CallInfoTask(15, this, call2, false)).start();
            }
        } else {
            try {
                updateUiOnMainThread();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public final void onItemClick(int i) {
        // Called back through CallActionListener2 when an item is picked; it closes the dialog
        // held in mDismissibleDlg, which must have been assigned before any item can be clicked.
        this.mDismissibleDlg.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 28 the window may draw under the system bars, and FLAG_SECURE is cleared so the
        // call screen is not blocked from screenshots.
        if (sdkInt >= Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // From API 27 the activity shows over the lock screen and turns the display on; a failure
        // is only printed, and the screen still opens.
        if (sdkInt >= Build.VERSION_CODES.O_MR1) {
            try {
                ScreenWakeUtils.showWhenLocked(this);
                ScreenWakeUtils.turnScreenOn(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setContentView(R.layout.activity_call_screen);

        Resources resources = getResources();
        // A missing system dimension gives identifier 0 and a height of 0. Example: a 126 px
        // navigation bar gives a bottom margin of 131 px for the container pinned to the bottom.
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        navbarheight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
        uiNative = findViewById(R.id.ad_container_7a);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, navbarheight + 5);
        uiNative.setLayoutParams(params);
        // When the stored preference is true, the container stays hidden and nothing is loaded.
        // Otherwise the shimmer runs while BannerAds loads into ad_container.
        if (Constant.getPurchaseValueFromPref(this)) {
            uiNative.setVisibility(View.GONE);
        } else {
            uiNative.setVisibility(View.VISIBLE);
            ShimmerFrameLayout uiShimmerLayout = findViewById(R.id.shimmer_frame_layout);
            uiShimmerLayout.startShimmer();
            FrameLayout adFrame = findViewById(R.id.ad_container);
            BannerAds.getInstance().loadBanner(this, adFrame, uiShimmerLayout);
        }

        PreferenceManager.Companion companion = PreferenceManager.Companion;
        // init must run before getInstance, which updateCallUi calls later to read "isImageBg".
        companion.init(this);
        companion.getInstance(this);
        uiCircleImage = findViewById(R.id.ui_circle_image);
        uiCallBackWallpaper = findViewById(R.id.ui_call_back_wallpaper);
        uiCallBackWallpaperVideo = findViewById(R.id.ui_call_back_wallpaper_video);
        displayImageLayout = this.findViewById(R.id.display_image_layout);
        defaultImageLayout = this.findViewById(R.id.default_image_layout);
        uiSingleLineText = this.findViewById(R.id.ui_single_line_text);
        findViewById(R.id.view_0488);
        uiNumber = findViewById(R.id.ui_number);
        uiImage = this.findViewById(R.id.ui_image);
        lblStatus = this.findViewById(R.id.lbl_status);
        uiChronometer = this.findViewById(R.id.ui_chronometer);
        mInfoChronometer = this.findViewById(R.id.info_chronometer);
        parentLayout = this.findViewById(R.id.parent_layout);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mcallAdapter is the one shown in the RecyclerView; callAdapter is created and given this
        // activity as host but is not attached to a view here.
        mcallAdapter = new CallListAdapter(this);
        recyclerView.setAdapter(mcallAdapter);
        callAdapter = new CallListAdapter2(this);
        callAdapter.host = this;
        parentLayout.setVisibility(View.VISIBLE);

        // "myprefs" holds the per-contact backgrounds keyed by contact id, "theamvideo", and the
        // "ansicon" and "reicon" button images read by updateCallUi.
        sharedPreferences = getSharedPreferences("myprefs", MODE_PRIVATE);

        // The ringing-screen controller gets its views from the activity layout, then gets a
        // listener object for each control that holds the controller; none of it is shown until
        // updateCallUi sees a ringing call.
        CallScreenController incoming = new CallScreenController();
        incoming.contactNames = new ArrayList<>();
        incoming.tag = "IncomingCallController";
        incoming.durationLabels = new ArrayList<>();
        incoming.activity = this;
        incoming.rootLayout = findViewById(R.id.root_layout);
        incoming.declineText = findViewById(R.id.decline_text);
        incoming.reminderLayout = findViewById(R.id.reminder_layout);
        incoming.messageLayout = findViewById(R.id.message_layout);
        incoming.iconButtonsLayout = findViewById(R.id.icon_buttons_layout);
        incoming.waitingCallLayout = findViewById(R.id.waiting_call_layout);
        incoming.answerWaitingButton = findViewById(R.id.answer_waiting_button);
        incoming.endAndAnswerButton = findViewById(R.id.end_and_answer_button);
        incoming.answerAltButton = findViewById(R.id.answer_alt_button);
        incoming.rejectButton = findViewById(R.id.reject_button);
        incoming.rejectIcon = findViewById(R.id.reject_icon_ef);
        incoming.answerIcon = findViewById(R.id.answer_icon_f1);
        incoming.answerButton = findViewById(R.id.answer_button);
        incoming.slideToAnswer = findViewById(R.id.slide_to_answer);
        findViewById(R.id.ui_chronometer);
        // Completing the slider is reported through BackgroundListCallback in mode 4, bound to the
        // same controller as the buttons.
        incoming.slideToAnswer.setOnSlideToActAnimationEventListener(new BackgroundListCallback(4, incoming));
        incoming.answerButton.setOnClickListener(new AnswerCallClickListener(incoming));
        incoming.rejectButton.setOnClickListener(new RejectCallClickListener(incoming));
        incoming.declineText.setOnClickListener(new DeclineCallClickListener(incoming));
        incoming.messageLayout.setOnClickListener(new CallScreenDialogClickListener(incoming));
        incoming.reminderLayout.setOnClickListener(new ReminderDurationClickListener(incoming));
        incoming.endAndAnswerButton.setOnClickListener(new EndCallClickListener(incoming));
        incoming.answerWaitingButton.setOnClickListener(new AnswerWaitingCallClickListener(incoming));
        incoming.answerAltButton.setOnClickListener(new AnswerCallAltClickListener(incoming));
        incomingCallController = incoming;

        // The ongoing-call controller shares the RecyclerView with the activity.
        // CallScreenController2 gets the list, the parent layout and the call list layout so it
        // can swap between the list view and the call view.
        CallScreenController3 ongoing = new CallScreenController3();
        ongoing.presenter = new HeadsetServiceListener(ongoing);
        ongoing.activity = this;
        ongoing.contactList = recyclerView;
        ongoing.contentLayout = findViewById(R.id.call_list_layout);
        ongoing.keypadButton = findViewById(R.id.mute_layout);
        ongoing.muteIcon = findViewById(R.id.mute_icon);
        ongoing.swapLayout = findViewById(R.id.active_call_layout);
        ongoing.holdLayout = findViewById(R.id.unhold_layout);
        ongoing.bluetoothButton = findViewById(R.id.audio_route_layout);
        ongoing.callingLayout = findViewById(R.id.add_call_layout);
        ongoing.holdButton = findViewById(R.id.hold_layout);
        ongoing.callContainer = findViewById(R.id.root_layout_22);
        ongoing.addCallLayout = findViewById(R.id.new_call_layout);
        ongoing.primaryInfoView = findViewById(R.id.add_call_text);
        ongoing.secondaryInfoView = findViewById(R.id.hold_text);
        ongoing.statusView = findViewById(R.id.merge_text);
        ongoing.timerView = findViewById(R.id.unhold_text);
        ongoing.conferenceLayout = findViewById(R.id.merge_layout);
        ongoing.holdIcon = findViewById(R.id.hold_icon);
        ongoing.durationView = findViewById(R.id.status_text);
        findViewById(R.id.view_0211);
        ongoing.audioRouteIcon = findViewById(R.id.audio_route_icon);
        findViewById(R.id.view_0210);
        ongoing.speakerIcon = findViewById(R.id.end_call_button);
        findViewById(R.id.view_01f0);
        // The controller fields are filled from layout ids with different names; for example,
        // speakerIcon holds end_call_button and receives the DeclineCallClickListener3 handler.
        ongoing.callInfoAdapter = new CallScreenController2(this, recyclerView, parentLayout, ongoing.contentLayout);
        ongoing.keypadButton.setOnClickListener(new MuteClickListener(ongoing));
        ongoing.swapLayout.setOnClickListener(new ActiveCallClickListener(ongoing));
        ongoing.speakerIcon.setOnClickListener(new DeclineCallClickListener3(ongoing));
        ongoing.bluetoothButton.setOnClickListener(new AudioRouteClickListener3(ongoing));
        ongoing.holdButton.setOnClickListener(new HoldClickListener(ongoing));
        ongoing.addCallLayout.setOnClickListener(new NewCallClickListener(ongoing));
        ongoing.conferenceLayout.setOnClickListener(new MergeClickListener(ongoing));
        ongoing.callingLayout.setOnClickListener(new NewCallFromActiveListener(ongoing));
        ongoing.holdLayout.setOnClickListener(new UnholdCallClickListener(ongoing));
        ongoingCallController = ongoing;

        this.uiCircleImage.setOnClickListener(new ConferenceDialogOpenListener(this));
        // The call list is processed here only when opened from the notification or with "isNew".
        // Otherwise updates arrive through the four LiveEventBus observers registered here, once
        // per screen and bound to its lifecycle.
        LiveEventBus.get("update_call_list", Call.class).observe(this, new CallScreenObserver(0, this));
        LiveEventBus.get("update_call_state", CallObject.class).observe(this, new CallScreenObserver(1, this));
        LiveEventBus.get("update_call_to_conference", Call.class).observe(this, new CallScreenObserver(2, this));
        LiveEventBus.get("CallAudioState", CallAudioState.class).observe(this, new CallScreenObserver(3, this));
        // Bus events only reflect later changes, so a screen opened from the notification or with
        // "isNew" fetches the current calls directly.
        if (getIntent().getBooleanExtra("fromNotification", false) || getIntent().getBooleanExtra("isNew", false)) {
            processCallList();
        }
    }

    /**
     * If there are no calls, the screen closes. Otherwise each call is applied in list order, so
     * the views for later calls can overwrite what earlier calls set on the shared views.
     */
    public final void processCallList() {
        List<Call> calls = CallManager.getCallList(getApplicationContext());
        if (calls == null || calls.isEmpty()) {
            finish();
            return;
        }
        for (Call call : calls) {
            updateCallUi(new CallObject(call, call.getState()), calls);
        }
    }

    public final void updateCallUi(CallObject callObject, List calls) {
        // A null call object or an empty list closes the screen in the final else branch.
        if (callObject != null && calls != null && calls.size() != 0) {
            boolean isImageBg = PreferenceManager.Companion.getInstance(this).getBoolean("isImageBg");
            // The contact lookup uses the number of callObject, falling back to Utils.numberCall
            // when the call has no handle, as updateCallState does.
            Call bgCall = callObject.getCall();
            String bgNumber = (bgCall == null || bgCall.getDetails().getHandle() == null) ? Utils.numberCall : bgCall.getDetails().getHandle().getSchemeSpecificPart();
            int contactId = Utils.getContactIDFromNumber(this, bgNumber);
            // The per-contact background is stored under the contact id as a string. An empty
            // value means this contact has none, and hasContactBg keeps that result for the
            // ringing branch after bgUri is reassigned below.
            bgUri = sharedPreferences.getString(String.valueOf(contactId), "");
            boolean hasContactBg = !bgUri.equals("");
            Log.e("TAG", "setCallUi:g " + bgUri);
            Drawable drawable;
            if (!bgUri.equals("")) {
                // A value ending in ".mp4" plays as video with a completion listener in mode 0;
                // "default" shows the bundled wallpaper; any other value is loaded as an image
                // URI.
                if (bgUri.endsWith(".mp4")) {
                    uiCallBackWallpaper.setVisibility(View.GONE);
                    uiCallBackWallpaperVideo.setVisibility(View.VISIBLE);
                    uiCallBackWallpaperVideo.setVideoURI(Uri.parse(bgUri));
                    uiCallBackWallpaperVideo.start();
                    uiCallBackWallpaperVideo.setOnCompletionListener(new RingtoneLoopListener(this, 0));
                } else {
                    uiCallBackWallpaperVideo.setVisibility(View.GONE);
                    uiCallBackWallpaper.setVisibility(View.VISIBLE);
                    if (!bgUri.equals("")) {
                        if (bgUri.equals("default")) {
                            uiCallBackWallpaper.setImageResource(R.drawable.call_default_wallpaper);
                        } else {
                            uiCallBackWallpaper.setImageURI(Uri.parse(bgUri));
                        }
                    } else {
                        drawable = WallpaperManager.getInstance(this).getDrawable();
                        uiCallBackWallpaper.setImageDrawable(drawable);
                    }
                }
            } else {
                // Without a per-contact value, the theme entry "theamvideo" (default "default") is
                // used, and the "isImageBg" flag decides whether it goes to the video view or the
                // image view.
                bgUri = sharedPreferences.getString("theamvideo", "default");
                if (isImageBg) {
                    uiCallBackWallpaperVideo.setVisibility(View.VISIBLE);
                    uiCallBackWallpaperVideo.setVideoURI(Uri.parse(bgUri));
                    uiCallBackWallpaperVideo.start();
                    uiCallBackWallpaperVideo.setOnCompletionListener(new RingtoneLoopListener(this, 1));
                } else {
                    uiCallBackWallpaperVideo.setVisibility(View.GONE);
                    if (!bgUri.equals("")) {
                        if (bgUri.equals("default")) {
                            uiCallBackWallpaper.setImageResource(R.drawable.call_default_wallpaper);
                        } else {
                            uiCallBackWallpaper.setImageURI(Uri.parse(bgUri));
                        }
                    } else {
                        drawable = WallpaperManager.getInstance(this).getDrawable();
                        uiCallBackWallpaper.setImageDrawable(drawable);
                    }
                }
            }

            // The call counts as a conference only when CallManager matches it to the stored
            // conference call; that result is passed as isEqual to every bind and update below.
            Call storedConfCall = CallManager.getConferenceCall(getApplicationContext());
            Call curremtcall = callObject.getCall();
            int incallstate = callObject.getState();
            boolean isEqual = CallManager.isEqual(storedConfCall, curremtcall);
            this.isConferenceCall = isEqual;

            // The single-call view is refreshed up front only when no call is on hold; held calls
            // are handled in the STATE_HOLDING branch.
            if (CallManager.getHoldCall(calls) == null) {
                this.updateCallList(false, curremtcall, isEqual);
            }

            if (incallstate == Call.STATE_RINGING) {
                // Shows the image unless a video was chosen. Example: a contact background ending
                // in ".png" shows the image; with no contact background and isImageBg true, the
                // theme video stays visible.
                if (hasContactBg ? !bgUri.endsWith(".mp4") : !isImageBg) {
                    uiCallBackWallpaperVideo.setVisibility(View.GONE);
                    uiCallBackWallpaper.setVisibility(View.VISIBLE);
                } else {
                    uiCallBackWallpaperVideo.setVisibility(View.VISIBLE);
                    uiCallBackWallpaper.setVisibility(View.GONE);
                }
                CallScreenController incomingcallcontroller = this.incomingCallController;
                // The slider is reset so a call that rings after an earlier swipe starts from the
                // beginning.
                incomingcallcontroller.slideToAnswer.resetSlider();
                incomingcallcontroller.call = curremtcall;
                CallScreenActivity activity = incomingcallcontroller.activity;
                int savedMessageCount = SP_Helper.getListString(activity, "").size();

                // Each pass through the ringing branch fills the list afresh.
                incomingcallcontroller.contactNames.clear();
                if (savedMessageCount != 0) {
                    incomingcallcontroller.contactNames.addAll(SP_Helper.getListString(activity, ""));
                } else {
                    incomingcallcontroller.contactNames.add(activity.getString(R.string.quick_reply_1));
                    incomingcallcontroller.contactNames.add(activity.getString(R.string.quick_reply_2));
                    incomingcallcontroller.contactNames.add(activity.getString(R.string.quick_reply_3));
                    incomingcallcontroller.contactNames.add(activity.getString(R.string.quick_reply_4));
                    incomingcallcontroller.contactNames.add(activity.getString(R.string.quick_reply_1));
                    SP_Helper.putListString(activity, "", incomingcallcontroller.contactNames);
                }

                // When the calling_icon table returns rows, they are only written to the log. Only
                // an empty result or a null cursor loads the answer and reject image URIs from
                // "myprefs" and shows the icon buttons.
                ThemeDatabaseHelper themeDb = new ThemeDatabaseHelper(activity);
                Cursor call_icon = themeDb.getReadableDatabase().rawQuery(
                        "SELECT NUMBER,RECEVIEICON,REJECTICON   FROM calling_icon", new String[0]
                );
                if (call_icon != null && call_icon.moveToFirst()) {
                    do {
                        Log.d(incomingcallcontroller.tag, "onCreateView:1 " + call_icon.getString(0));
                        Log.d(incomingcallcontroller.tag, "onCreateView:2 " + call_icon.getString(1));
                        Log.d(incomingcallcontroller.tag, "onCreateView:2 " + call_icon.getString(2));
                    } while (call_icon.moveToNext());
                    call_icon.close();
                } else {
                    incomingcallcontroller.iconButtonsLayout.setVisibility(View.VISIBLE);
                    incomingcallcontroller.slideToAnswer.setVisibility(View.GONE);
                    incomingcallcontroller.waitingCallLayout.setVisibility(View.GONE);
                    incomingcallcontroller.declineText.setVisibility(View.GONE);

                    SharedPreferences sp2 = activity.getSharedPreferences("myprefs", MODE_PRIVATE);
                    incomingcallcontroller.answerIconUri = sp2.getString("ansicon", "");
                    incomingcallcontroller.rejectIconUri = sp2.getString("reicon", "");
                    if (call_icon != null) {
                        call_icon.close();
                    }
                }
                themeDb.close();

                // With more than one call, this ringing call is a waiting call: only the
                // waiting-call controls show, and all notifications from this app are cleared.
                if (CallManager.getCallList(activity).size() > 1) {
                    incomingcallcontroller.iconButtonsLayout.setVisibility(View.GONE);
                    incomingcallcontroller.slideToAnswer.setVisibility(View.GONE);
                    incomingcallcontroller.declineText.setVisibility(View.GONE);
                    incomingcallcontroller.waitingCallLayout.setVisibility(View.VISIBLE);
                    activity.getSystemService(NotificationManager.class).cancelAll();
                } else {
                    // With no saved icon images at all, the slide-to-answer control and the
                    // decline text are shown instead of the icon buttons; setting either image
                    // switches to the buttons.
                    if (incomingcallcontroller.answerIconUri.equals("") && incomingcallcontroller.rejectIconUri.equals("")) {
                        incomingcallcontroller.waitingCallLayout.setVisibility(View.GONE);
                        incomingcallcontroller.iconButtonsLayout.setVisibility(View.GONE);
                        incomingcallcontroller.slideToAnswer.setVisibility(View.VISIBLE);
                        incomingcallcontroller.slideToAnswer.resetSlider();
                        incomingcallcontroller.slideToAnswer.setAnimDuration(1L);
                        incomingcallcontroller.declineText.setVisibility(View.VISIBLE);
                    } else {
                        incomingcallcontroller.iconButtonsLayout.setVisibility(View.VISIBLE);
                        incomingcallcontroller.slideToAnswer.setVisibility(View.GONE);
                        incomingcallcontroller.declineText.setVisibility(View.GONE);
                        incomingcallcontroller.waitingCallLayout.setVisibility(View.GONE);
                    }
                }

                Glide.with(activity).load(incomingcallcontroller.answerIconUri).into(incomingcallcontroller.answerIcon);
                Glide.with(activity.getApplicationContext()).load(incomingcallcontroller.rejectIconUri).into(incomingcallcontroller.rejectIcon);
                // The ringing panel is shown and the ongoing-call container is hidden, so only one
                // of the two panels is visible.
                incomingcallcontroller.rootLayout.setVisibility(View.VISIBLE);
                this.ongoingCallController.callContainer.setVisibility(View.GONE);

            } else {
                // New and dialing calls hide both backgrounds and fall through to the shared bind
                // and updateCallState at the end; dialing also starts runCallTask first.
                if (incallstate == Call.STATE_NEW) {
                    uiCallBackWallpaperVideo.setVisibility(View.GONE);
                    uiCallBackWallpaper.setVisibility(View.GONE);
                } else if (incallstate == Call.STATE_DIALING) {
                    uiCallBackWallpaperVideo.setVisibility(View.GONE);
                    uiCallBackWallpaper.setVisibility(View.GONE);
                    runCallTask(curremtcall, isEqual);
                } else if (incallstate == Call.STATE_CONNECTING || incallstate == Call.STATE_SELECT_PHONE_ACCOUNT || incallstate == Call.STATE_PULLING_CALL || incallstate == Call.STATE_DISCONNECTING) {
                    uiCallBackWallpaperVideo.setVisibility(View.GONE);
                    uiCallBackWallpaper.setVisibility(View.GONE);
                    this.ongoingCallController.bindCall(curremtcall, isEqual);
                    this.incomingCallController.hideRootLayout();
                    return;
                } else if (incallstate == Call.STATE_HOLDING) {
                    uiCallBackWallpaperVideo.setVisibility(View.GONE);
                    uiCallBackWallpaper.setVisibility(View.GONE);
                    this.incomingCallController.hideRootLayout();
                    if (storedConfCall == null) {
                        if ((curremtcall != null ? curremtcall.getParent() : null) != null) {
                            return;
                        }
                        if (CallManager.getCallWhichParentNull(calls).size() <= 1) {
                            runCallTask(curremtcall, isEqual);
                            updateCallList(false, curremtcall, isEqual);
                            this.ongoingCallController.bindCall(curremtcall, isEqual);
                            return;
                        }
                    } else if (CallManager.isEqual(storedConfCall, curremtcall)) {
                        // For the held conference itself, with one top-level call, the single view
                        // is refreshed; the list is still shown afterwards if the call remains on
                        // hold.
                        if (CallManager.getCallWhichParentNull(calls).size() <= 1) {
                            runCallTask(curremtcall, isEqual);
                            updateCallList(false, curremtcall, isEqual);
                            if (curremtcall == null || curremtcall.getState() != Call.STATE_HOLDING) {
                                return;
                            }
                        }
                    } else {
                        if ((curremtcall != null ? curremtcall.getParent() : null) != null) {
                            return;
                        }
                        if (CallManager.getCallWhichParentNull(calls).size() <= 1) {
                            runCallTask(curremtcall, isEqual);
                            updateCallList(false, curremtcall, isEqual);
                            this.uiCallBackWallpaperVideo.setVisibility(View.GONE);
                            this.uiCallBackWallpaper.setVisibility(View.GONE);
                            this.ongoingCallController.bindCall(curremtcall, isEqual);
                            return;
                        }
                    }
                    // Reached when several top-level calls exist, or when a held conference is
                    // still holding; the call list replaces the single-call view.
                    updateCallList(true, curremtcall, isEqual);
                    return;
                } else if (incallstate == Call.STATE_ACTIVE) {
                    // An active stored conference takes priority over the current call, so an
                    // active participant call binds and times the conference as a whole.
                    if (storedConfCall != null && storedConfCall.getState() == Call.STATE_ACTIVE) {
                        uiCallBackWallpaperVideo.setVisibility(View.GONE);
                        uiCallBackWallpaper.setVisibility(View.GONE);
                        this.ongoingCallController.bindCall(storedConfCall, true);
                        this.incomingCallController.hideRootLayout();
                        this.isConferenceCall = true;
                        updateCallState(storedConfCall, true);
                    } else {
                        uiCallBackWallpaperVideo.setVisibility(View.GONE);
                        uiCallBackWallpaper.setVisibility(View.GONE);
                        this.ongoingCallController.bindCall(curremtcall, isEqual);
                        this.incomingCallController.hideRootLayout();
                        this.isConferenceCall = isEqual;
                        updateCallState(curremtcall, isEqual);
                    }
                    // runCallTask gets the current call and its own isEqual even when the
                    // conference was bound above.
                    runCallTask(curremtcall, isEqual);
                    return;
                } else {
                    // Any state not handled above, such as disconnected, leaves the screen
                    // unchanged.
                    return;
                }
                this.ongoingCallController.bindCall(curremtcall, isEqual);
                this.incomingCallController.hideRootLayout();
            }
            updateCallState(curremtcall, isEqual);
        } else {
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 5000 with RESULT_OK swaps the add-call and hold controls, with their texts, for
        // the merge and unhold controls and their texts.
        if (requestCode == 5000 && resultCode == RESULT_OK) {
            this.ongoingCallController.callingLayout.setVisibility(View.GONE);
            this.ongoingCallController.holdButton.setVisibility(View.GONE);
            this.ongoingCallController.conferenceLayout.setVisibility(View.VISIBLE);
            this.ongoingCallController.holdLayout.setVisibility(View.VISIBLE);
            this.ongoingCallController.primaryInfoView.setVisibility(View.GONE);
            this.ongoingCallController.secondaryInfoView.setVisibility(View.GONE);
            this.ongoingCallController.statusView.setVisibility(View.VISIBLE);
            this.ongoingCallController.timerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // While a new call is pending the notification is not posted. Otherwise the current number
        // is saved to displCallList and Utils.numberCall, where it later serves as the fallback
        // number, and the notification is shown before the activity goes back.
        if (!CallScreenController3.isNewCallPending) {
            Call call = CallManager.getCall();
            if (call != null) {
                // A call with no handle leaves displCallList unchanged, so the notification shows
                // whatever label was stored before.
                if (!(call.getDetails() == null || call.getDetails().getHandle() == null)) {
                    String number = call.getDetails().getHandle().getSchemeSpecificPart();
                    this.displCallList = number;
                    Utils.numberCall = number;
                }
            } else {
                this.displCallList = "Return to call";
            }
            showCallNotification(this.displCallList);
        }
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both flags suppress the notification in onUserLeaveHint, so clearing them on return
        // restores the normal behaviour for the next exit.
        CallScreenController3.isNewCallPending = false;
        CallScreenController3.isMerging = false;
        InCallService mService = ((TrueCallApplication) getApplicationContext()).callService;
        // The audio route is read from the InCallService stored on the application and is skipped
        // when that service or its audio state is not available yet.
        if (!(mService == null || mService.getCallAudioState() == null)) {
            this.ongoingCallController.applyAudioRoute(mService.getCallAudioState(), mService.getCallAudioState().getRoute(), "");
        }
        // Mode 1 of the update runnable refreshes the screen after each return to the foreground.
        runOnUiThread(new CallScreenUpdateRunnable(this, 1));
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Unlike onBackPressed, this also skips the notification while a merge is in progress, so
        // leaving for a merge or a new call posts nothing.
        if (!CallScreenController3.isMerging && !CallScreenController3.isNewCallPending) {
            Log.e("TAG", "onUserLeaveHint: " + CallManager.getCall());
            Call call = CallManager.getCall();
            if (call != null) {
                if (!(call.getDetails() == null || call.getDetails().getHandle() == null)) {
                    String number = call.getDetails().getHandle().getSchemeSpecificPart();
                    this.displCallList = number;
                    Utils.numberCall = number;
                }
            } else {
                this.displCallList = "Return to call";
            }
            showCallNotification(this.displCallList);
        }
    }

}
