/*
 * Shows a full-screen caller preview with a video and two bouncing layouts. onCreate binds the
 * views once. onResume starts the video along with two endless bounce animations, and onPause
 * stops them, so each resume starts a fresh pair.
 */
package com.belnofen.icallscreen.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.BaseActivity;
import com.belnofen.icallscreen.utils.Help;
import com.belnofen.icallscreen.listeners2.MediaCompletionListener;
import com.belnofen.icallscreen.listeners2.MutePreparedListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallerPreviewActivity extends BaseActivity {
    public RelativeLayout topPulseLayout;
    public RelativeLayout bottomPulseLayout;
    public VideoView videoView;
    private YoYo.YoYoString topPulse;
    private YoYo.YoYoString bottomPulse;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.caller_name_preview);
        Help.setFullScreen(this);
        Help.getheightandwidth(this);

        videoView = this.findViewById(R.id.videoView);
        topPulseLayout = this.findViewById(R.id.top_pulse_layout);
        bottomPulseLayout = this.findViewById(R.id.bottom_pulse_layout);
        RelativeLayout rl = this.findViewById(R.id.top_layout);
        CircleImageView img = this.findViewById(R.id.ImagePreview);
        ImageView backgroundView = this.findViewById(R.id.imgBackground);
        ImageView imageView = this.findViewById(R.id.image2);
        ImageView imageView2 = this.findViewById(R.id.imageFlash);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The two layouts bounce at different speeds, 700 ms and 500 ms per cycle, and repeat
        // until onPause stops them.
        topPulse = YoYo.with(Techniques.Bounce).duration(700).repeat(YoYo.INFINITE).playOn(topPulseLayout);
        bottomPulse = YoYo.with(Techniques.Bounce).duration(500).repeat(YoYo.INFINITE).playOn(bottomPulseLayout);
        this.getSharedPreferences("myprefs", MODE_PRIVATE);

        videoView.start();
        // The listeners are attached after start(). They apply to the current playback and to any
        // later one.
        videoView.setOnPreparedListener(new MutePreparedListener());
        videoView.setOnCompletionListener(new MediaCompletionListener(this, 1));

    }

    @Override
    protected void onPause() {
        // Stopping and clearing both handles keeps repeated pause and resume cycles from leaving
        // earlier endless animations running. The null checks cover a pause that arrives before
        // onResume has created them.
        if (topPulse != null) {
            topPulse.stop();
            topPulse = null;
        }
        if (bottomPulse != null) {
            bottomPulse.stop();
            bottomPulse = null;
        }
        super.onPause();
    }

}
