/*
 * Restarts the call screen's background video each time playback completes, so it plays as a
 * continuous loop.
 */
package com.belnofen.icallscreen.listeners2;

import android.media.MediaPlayer;

import com.belnofen.icallscreen.activity.CallScreenActivity;

public final class RingtoneLoopListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final CallScreenActivity activity;

    public RingtoneLoopListener(CallScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Mode 0 and every other mode run the same start call, so mode has no effect on behavior.
        switch (this.mode) {
            case 0:
                this.activity.uiCallBackWallpaperVideo.start();
                return;
            default:
                this.activity.uiCallBackWallpaperVideo.start();
        }
    }
}
