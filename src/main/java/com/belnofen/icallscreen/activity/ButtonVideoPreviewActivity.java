/*
 * Previews a call-screen theme by playing its video and the device's default ringtone together,
 * with answer and reject icons bouncing on top. onCreate picks saved custom icon images or the
 * default icon layout, sets up the theme folder and the click listeners, and starts both
 * animations. onResume runs next and on every return to the screen: it builds the video path from
 * that folder and the intent's "theampath" extra, then fetches and plays a new ringtone. onPause
 * and the back key stop that ringtone, and onDestroy stops the animations.
 */
package com.belnofen.icallscreen.activity;

import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.media.RingtoneHelper;
import com.belnofen.icallscreen.utils.Utils;
import com.belnofen.icallscreen.listeners2.ButtonVideoPreviewBackListener;
import com.belnofen.icallscreen.listeners2.ButtonVideoPreviewCloseListener;
import com.belnofen.icallscreen.listeners2.MediaCompletionListener;
import com.belnofen.icallscreen.listeners2.VideoThemeClickListener;

public class ButtonVideoPreviewActivity extends BaseActivity {
    public SharedPreferences prefs;
    /**
     * Holds a reference to this same instance.
     */
    public ButtonVideoPreviewActivity activity;
    public VideoView videoView;
    public Ringtone ringtone;
    /**
     * Set once in onCreate and read by every onResume, so it must be filled before the first
     * resume.
     */
    public String themesFolder;
    public ImageView closeButton, shareButton, settingsButton, answerIcon, rejectIcon;
    public RelativeLayout loadingLayout;
    public LinearLayout customIconsLayout, defaultIconsLayout;
    private YoYo.YoYoString rejectAnim, answerAnim;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.button_video_preview_activity);
        TextView title = findViewById(R.id.title);
        title.setText("Call button");
        answerIcon = findViewById(R.id.bg_button_answer);
        rejectIcon = findViewById(R.id.bg_button_reject);
        closeButton = findViewById(R.id.iv_close_dialogue);
        loadingLayout = findViewById(R.id.progressbar_loading);
        customIconsLayout = findViewById(R.id.linear_custom_icons);
        defaultIconsLayout = findViewById(R.id.linear_default_icons);
        prefs = getSharedPreferences("myprefs", MODE_PRIVATE);
        settingsButton = findViewById(R.id.rl_theam_settings);
        shareButton = findViewById(R.id.iv_share);
        activity = this;
        String answerIconUri = prefs.getString("ansicon", "");
        String rejectIconUri = prefs.getString("reicon", "");
        // The default icons show only when both stored URIs are empty. If either one is set, the
        // custom layout appears and both strings go to Glide, including an empty one.
        if (answerIconUri.equals("") && rejectIconUri.equals("")) {
            defaultIconsLayout.setVisibility(View.VISIBLE);
            customIconsLayout.setVisibility(View.GONE);
        } else {
            defaultIconsLayout.setVisibility(View.GONE);
            customIconsLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(answerIconUri).into(answerIcon);
            Glide.with(this).load(rejectIconUri).into(rejectIcon);
        }
        // onResume joins this path with the intent's name: a folder "/data/x/theams" and an extra
        // "neon" give "/data/x/theams/neon.mp4".
        themesFolder = Utils.createFolderInAppPackage(this, "theams");
        loadingLayout.setVisibility(View.GONE);
        videoView = findViewById(R.id.video_preview);
        closeButton.setOnClickListener(new ButtonVideoPreviewBackListener(this));

        shareButton.setOnClickListener(new ButtonVideoPreviewCloseListener(this));
        settingsButton.setOnClickListener(new VideoThemeClickListener(this));

        // A repeat count of -1 loops the bounce until onDestroy stops it. The two durations
        // differ, so the icons move out of step.
        rejectAnim = YoYo.with(Techniques.Bounce).duration(700L).repeat(YoYo.INFINITE).playOn(rejectIcon);
        answerAnim = YoYo.with(Techniques.Bounce).duration(500L).repeat(YoYo.INFINITE).playOn(answerIcon);
    }

    @Override
    protected void onDestroy() {
        // Each stop(true) is guarded because the handle is null if onCreate returned before the
        // animation started. Both are stopped before super.onDestroy.
        if (rejectAnim != null) {
            rejectAnim.stop(true);
        }
        if (answerAnim != null) {
            answerAnim.stop(true);
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The ringtone field was assigned in onResume, which always runs before the back key can
        // be pressed. finish() is then called explicitly.
        ringtone.stop();
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This stops the ringtone that is currently playing before the next onResume replaces the
        // field with a fresh one, so no sound keeps running while the screen is hidden.
        ringtone.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If the extra is absent, Java string concatenation turns the null into the text "null",
        // giving ".../null.mp4".
        String videoPath = themesFolder + "/" + getIntent().getStringExtra("theampath") + ".mp4";
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.start();
        videoView.setOnCompletionListener(new MediaCompletionListener(this,  0));
        // The user's default ringtone URI is looked up again on each resume, so a change made
        // while paused is picked up.
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE));
        ringtone.play();
        // The helper is applied after play() and only on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            RingtoneHelper.configureRingtone(ringtone);
        }
    }
}
