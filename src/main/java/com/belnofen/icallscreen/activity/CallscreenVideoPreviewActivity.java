/*
 * Plays a video preview of a call theme while the device's default ringtone sounds. onCreate uses
 * the same layout as the image preview and hides its blur row. It shows the stored answer and
 * reject icons (or the dark layout when both are empty), resolves the "theams" folder and wires
 * the buttons to listeners that receive this activity. Each onResume builds the video path from
 * the "theampath" extra, starts the video and a new ringtone. onPause and onBackPressed stop
 * whichever ringtone the latest onResume created.
 */
package com.belnofen.icallscreen.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.listeners2.MediaCompletionListener;
import com.belnofen.icallscreen.listeners2.VideoPreviewBackListener;
import com.belnofen.icallscreen.listeners2.VideoPreviewCloseListener;
import com.belnofen.icallscreen.listeners2.SetCallerThemeClickListener;
import com.belnofen.icallscreen.media.RingtoneHelper;
import com.belnofen.icallscreen.utils.Utils;

@SuppressLint(value = {"SuspiciousIndentation", "NonConstantResourceId", "ResourceType"})
public class CallscreenVideoPreviewActivity extends BaseActivity {

    public VideoView videoView;
    // Replaced on every onResume and stopped in onPause and onBackPressed, so it always refers to
    // the ringtone that is playing or was last played.
    public Ringtone ringtone;
    public ImageView tickbtn, closebtn, setbtn;
    public SharedPreferences myPrefs;
    public RelativeLayout mainll;
    public LinearLayout brightll, darkll;
    public ImageView accept2, reject2;
    public CallscreenVideoPreviewActivity self;
    public String themeFolderPath;
    private YoYo.YoYoString rejectAnim, acceptAnim;

    public CallscreenVideoPreviewActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_screen_preview2);

        accept2 = findViewById(R.id.ansicon);
        reject2 = findViewById(R.id.reicon);

        // Here the saveCallButton view is tickbtn and gets the back listener, while the tickbtnn12
        // view is setbtn and applies the theme.
        tickbtn = findViewById(R.id.saveCallButton);
        mainll = findViewById(R.id.blur);
        brightll = findViewById(R.id.bright);
        darkll = findViewById(R.id.dark);
        myPrefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        setbtn = findViewById(R.id.tickbtnn12);
        closebtn = findViewById(R.id.cancelbtn);
        self = this;
        String accept_icon = myPrefs.getString("ansicon", "");
        String reject_icon = myPrefs.getString("reicon", "");

        if (accept_icon.equals("") && reject_icon.equals("")) {
            darkll.setVisibility(View.VISIBLE);
            brightll.setVisibility(View.GONE);

        } else {
            darkll.setVisibility(View.GONE);
            brightll.setVisibility(View.VISIBLE);
            Glide.with(this).load(accept_icon).into(accept2);
            Glide.with(this).load(reject_icon).into(reject2);
        }

        // The folder must be resolved in onCreate, because onResume builds the video path from it.
        themeFolderPath = Utils.createFolderInAppPackage(this, "theams");
        mainll.setVisibility(View.GONE);
        ImageView backgroundview = findViewById(R.id.calltheamview);
        videoView = findViewById(R.id.calltheamvideo);

        tickbtn.setOnClickListener(new VideoPreviewBackListener(this));
        closebtn.setOnClickListener(new VideoPreviewCloseListener(this));
        setbtn.setOnClickListener(new SetCallerThemeClickListener(this));


        rejectAnim = YoYo.with(Techniques.Bounce).duration(700).repeat(YoYo.INFINITE).playOn(reject2);
        acceptAnim = YoYo.with(Techniques.Bounce).duration(500).repeat(YoYo.INFINITE).playOn(accept2);
    }

    @Override
    protected void onDestroy() {
        if (rejectAnim != null) {
            rejectAnim.stop(true);
        }
        if (acceptAnim != null) {
            acceptAnim.stop(true);
        }
        super.onDestroy();
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ringtone.stop();
        finish();
    }
    @Override
    public final void onResume() {
        super.onResume();

        // The extra must be a bare name, e.g. "ocean" becomes <themeFolderPath>/ocean.mp4.
        String testonit = themeFolderPath + "/" + getIntent().getStringExtra("theampath") + ".mp4";

        videoView.setVideoURI(Uri.parse(testonit));
        videoView.start();
        // The completion listener receives this activity and the selector 2.
        videoView.setOnCompletionListener(new MediaCompletionListener(this, 2));
        // The user's current default ringtone is looked up again on each resume, and the ringtone
        // object is built with the application context.
        Uri notification = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);


        ringtone.play();
        // On API 28 and above, RingtoneHelper is applied to the ringtone after play has already
        // been called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            RingtoneHelper.configureRingtone(ringtone);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // The ringtone is stopped on pause so that it does not keep sounding in the background.
        // The next onResume creates a fresh one.
        ringtone.stop();
    }
}
