/*
 * Shows a full-screen simulated incoming call over the lock screen, built from the "screen" and
 * "test" intent extras and from values in PrefManager and the "myprefs" shared preferences.
 * onCreate wakes the device, chooses between the slider and the answer/reject buttons, and plays
 * any stored ringtone. Outside test mode it also starts the scheduling countdown and, if vibration
 * is on, a vibration countdown kept in countDownTimer so that cancelTimer can stop it. Clicks and
 * slides are handled by separate listener classes that each receive this activity. On destroy, a
 * non-test call with shouldSaveRecent set is appended to the Paper "recents" list and the stored
 * caller values are cleared, and any ringtone player is released.
 */
package com.belnofen.icallscreen.activity;

import android.app.KeyguardManager;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ncorti.slidetoact.SlideToActView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.lockscreen.ScreenWakeUtils;
import com.belnofen.icallscreen.compat.ChannelConfigurator;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.listeners2.CallSchedulerCancelListener;
import com.belnofen.icallscreen.listeners2.CallSchedulerDismissListener;
import com.belnofen.icallscreen.listeners2.CallSchedulerExitListener;
import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.listeners2.CallSchedulerCloseListener;
import com.belnofen.icallscreen.listeners2.CallSchedulerStartListener;
import com.belnofen.icallscreen.listeners2.VibrateCountdownTimer;
import com.belnofen.icallscreen.listeners2.ScheduleCountdownTimer;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class CallSchedulerActivity extends BaseActivity {
    public CountDownTimer countDownTimer;
    public String answerIcon;
    public View answerButton;
    public int callTime;
    public CircleImageView avatarImage;
    public Chronometer callTimer;
    public String callerName;
    public String callerNumber;
    public int colorIndex = 0;
    public TextView initialsView;
    public String rejectIcon;
    public View rejectButton;
    public boolean shouldSaveRecent;
    public SlideToActView slideToAnswer;
    public boolean vibrateEnabled;
    public PrefManager prefs;
    public ConstraintLayout topLayout;

    public MediaPlayer ringtonePlayer;
    public String imagePath;
    public String screenType;
    public boolean testMode;
    public int startTime = 0;
    public int talkTime;

    public ConstraintLayout bottomLayout;

    /**
     * Static so the listener classes can stop the vibration countdown. countDownTimer is null in
     * test mode or when vibration is off, so the null check keeps those cases from throwing.
     */
    public static void cancelTimer(CallSchedulerActivity activity) {
        CountDownTimer timer = activity.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Paper.init(this);
        try {
            // On API 27 and above the activity-level helpers show the screen over the keyguard;
            // older versions need the equivalent window flags instead. Any failure is only
            // printed, and the call screen still opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                ScreenWakeUtils.showWhenLocked(this);
                ScreenWakeUtils.turnScreenOn(this);
                ChannelConfigurator.requestDismissKeyguard((KeyguardManager) getSystemService(KEYGUARD_SERVICE), this);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // requestWindowFeature has to run before setContentView further down, because Android
        // refuses feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The decor view may have no insets controller; the status bar is then left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getDecorView().getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars());
            }
        }
        // The launching intent must carry a "screen" extra, because getStringExtra returns null
        // without it and every later comparison on screenType would then throw.
        screenType = getIntent().getStringExtra("screen");
        testMode = getIntent().getBooleanExtra("test", false);

        // Each case re-checks with equals because different strings can share a hash code. A name
        // that matches no case leaves the value at 65535.
        char screenIndex = 65535;
        switch (screenType.hashCode()) {
            case -1012500850:
                if (screenType.equals("one ui")) {
                    screenIndex = 4;
                    break;
                }
                break;
            case -861391249:
                if (screenType.equals("android")) {
                    screenIndex = 1;
                    break;
                }
                break;
            case 104461:
                if (screenType.equals("ios")) {
                    screenIndex = 0;
                    break;
                }
                break;
            case 3351856:
                if (screenType.equals("miui")) {
                    screenIndex = 2;
                    break;
                }
                break;
            case 1934780818:
                if (screenType.equals("whatsapp")) {
                    screenIndex = 3;
                    break;
                }
                break;
        }
        setContentView(R.layout.tools_call_scheduler_activity);

        topLayout = findViewById(R.id.topLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        slideToAnswer = findViewById(R.id.slide_to_answer_button);
        ImageView btnDecline = findViewById(R.id.btnDecline);
        btnDecline.setOnClickListener(new CallSchedulerCancelListener(this));

        TextView textView = findViewById(R.id.btnRemindLater);
        textView.setOnClickListener(new CallSchedulerDismissListener(this));

        answerButton = this.findViewById(R.id.answer);

        rejectButton = this.findViewById(R.id.reject);

        nameView = this.findViewById(R.id.name_view);
        // On the MIUI screen the call_timer view is never looked up, so callTimer stays null
        // there.
        if (!(screenType.equals("miui"))) {
            callTimer = this.findViewById(R.id.call_timer);
            callTimer.stop();
        }
        prefs = new PrefManager(this);
        vibrateEnabled = prefs.getBoolean("vibrate", true);
        if (prefs.getBoolean("sound", true)) {

        }
        // The value is in seconds. The default of 30 becomes 31000 ms in startCountdown.
        callTime = prefs.getInt("callTime", 30); //Default is 30s
        talkTime = prefs.getInt("talkTime", 240);

        SharedPreferences sharedPreferences = this.getSharedPreferences("myprefs", MODE_PRIVATE);

        // The icon choices come from a separate preferences file. An empty string, which is also
        // the default, means no icon has been set.
        answerIcon = sharedPreferences.getString("ansicon", "");
        rejectIcon = sharedPreferences.getString("reicon", "");
        // The slider is used only when neither custom icon is set. If either icon is set, the
        // slider is hidden and the answer and reject buttons are shown.
        if (answerIcon.equals("") && rejectIcon.equals("")) {
            rejectButton.setVisibility(View.GONE);
            answerButton.setVisibility(View.GONE);
            slideToAnswer.setVisibility(View.VISIBLE);
            slideToAnswer.resetSlider();
            slideToAnswer.setAnimDuration(1L);

        } else {
            slideToAnswer.setVisibility(View.GONE);
            rejectButton.setVisibility(View.VISIBLE);
            answerButton.setVisibility(View.VISIBLE);

        }
        // The reject listener is attached even when the buttons are hidden behind the slider.
        rejectButton.setOnClickListener(new CallSchedulerExitListener(this));
        slideToAnswer.setOnSlideToActAnimationEventListener(new CallbackDispatcher(0, this));
        // The stored value is passed straight to setDataSource as a path or URI string. prepare()
        // blocks until the media is loaded. Any failure is only printed, and the player stays
        // non-null so that onDestroy still releases it.
        String string = prefs.getString("PREF_FC_RINGTONE", null);
        if (string != null) {
            ringtonePlayer = new MediaPlayer();
            try {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(string);
                ringtonePlayer.setDataSource(sb2.toString());
                ringtonePlayer.prepare();
                ringtonePlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // In test mode the answer button closes the screen and onCreate returns early. No
        // countdown starts, and the name, number and avatar below are never filled in, so
        // numberView and initialsView stay null.
        if (testMode) {
            answerButton.setOnClickListener(new CallSchedulerCloseListener(this));
            return;
        } else {
            startCountdown(callTime, true);
            if (this.vibrateEnabled) {
                // Records the start of the vibration countdown in milliseconds, narrowed to an
                // int.
                startTime = (int) System.currentTimeMillis();
                countDownTimer = new VibrateCountdownTimer(this).start();
            }

        }

        answerButton.setOnClickListener(new CallSchedulerStartListener(this));
        boolean isWhatsapp = screenType.equals("whatsapp");
        boolean isAndroid = screenType.equals("android");
        // The WhatsApp layout shows no number, so numberView stays null for that screen and the
        // number is never set.
        if (!screenType.equals("whatsapp")) {
            numberView = this.findViewById(R.id.numberView);
        }

        initialsView = this.findViewById(R.id.avatarTextView);
        avatarImage = this.findViewById(R.id.avatarImageView);
        callerName = prefs.getString("PREF_FC_NAME", getString(R.string.app_name));
        // An empty name would make the charAt(0) used for the initials throw, so "XYZ" takes its
        // place.
        if (callerName.isEmpty()) callerName = "XYZ";
        callerNumber = prefs.getString("PREF_FC_NUMBER", "12344567890");
        imagePath = prefs.getString("PREF_FC_IMAGE", "default");


        nameView.setText(callerName);
        if (!screenType.equals("whatsapp")) {
            numberView.setText(callerNumber);
        }
        // "default" means no image was chosen. Any other value is parsed as a URI and shown, and
        // on the ios, android and one ui screens the initials are hidden.
        if (!imagePath.equals("default")) {

            if (screenType.equals("ios") || screenType.equals("android") || screenType.equals("one ui")) {
                initialsView.setVisibility(View.INVISIBLE);
            }
            avatarImage.setVisibility(View.VISIBLE);
            avatarImage.setImageURI(Uri.parse(imagePath));

        } else if (screenType.equals("ios") || screenType.equals("android") || screenType.equals("one ui")) {
            initialsView.setText(String.valueOf(callerName.charAt(0)).toUpperCase());
            // Picks one of the five backgrounds, with an index from 0 to 4. The index is also
            // stored in the recents entry, so the saved contact keeps the same colour.
            colorIndex = new Random().nextInt(5);
            int[] colors = new int[]{R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5};
            initialsView.setBackgroundResource(colors[colorIndex]);

        }
    }

    /**
     * Converts seconds to milliseconds and adds one extra second, so 30 gives 31000. Long
     * arithmetic keeps large values from overflowing. The timer is not stored, so cancelTimer does
     * not stop it.
     */
    public final void startCountdown(int time, boolean vibrate) {
        new ScheduleCountdownTimer(this, time * 1000L + 1000L, vibrate).start();
    }


    @Override
    public final void finish() {
        super.finishAndRemoveTask();
    }

    public TextView numberView;
    public TextView nameView;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!testMode) {
            // shouldSaveRecent starts false, so a call is saved only when something sets it true
            // before the activity is destroyed.
            if (shouldSaveRecent) {
                System.out.println("==== update data");
                // update the recents
                List<HashMap<String, Object>> recents = Paper.book().read("recents", new ArrayList<HashMap<String, Object>>());
                HashMap<String, Object> resentContact = new HashMap<>();
                resentContact.put("PREF_FC_NAME", callerName);
                resentContact.put("PREF_FC_NUMBER", callerNumber);
                resentContact.put("PREF_FC_IMAGE", imagePath);
                resentContact.put("color", colorIndex);
                recents.add(resentContact);
                Paper.book().write("recents", recents);
                // clear the local parameters
                prefs.setString("PREF_FC_NAME", "");
                prefs.setString("PREF_FC_NUMBER", "");
                prefs.setString("PREF_FC_IMAGE", "");
            }
        }

        // ringtonePlayer exists only when a ringtone path was stored.
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a playing player is stopped here, while onDestroy always stops and releases it.
        if (ringtonePlayer != null && ringtonePlayer.isPlaying()) {
            ringtonePlayer.stop();
        }
    }

}
