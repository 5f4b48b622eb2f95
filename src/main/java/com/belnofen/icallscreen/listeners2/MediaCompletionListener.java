/*
 * Loops a preview video: each time playback completes, it restarts the owner activity's videoView.
 * The type code picks the owner's class: 0 ButtonVideoPreviewActivity, 1 CallerPreviewActivity,
 * any other value CallscreenVideoPreviewActivity. An owner of the wrong class throws
 * ClassCastException on completion.
 */
package com.belnofen.icallscreen.listeners2;

import android.media.MediaPlayer;

import com.belnofen.icallscreen.activity.ButtonVideoPreviewActivity;
import com.belnofen.icallscreen.activity.CallerPreviewActivity;
import com.belnofen.icallscreen.activity.CallscreenVideoPreviewActivity;
import com.belnofen.icallscreen.base.BaseActivity;

/**
 * Generic listener that restarts video playback when it completes.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final BaseActivity owner;

    public MediaCompletionListener(BaseActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (type) {
            case 0:
                ((ButtonVideoPreviewActivity) owner).videoView.start();
                break;
            case 1:
                ((CallerPreviewActivity) owner).videoView.start();
                break;

            default:
                ((CallscreenVideoPreviewActivity) owner).videoView.start();
                break;
        }
    }
}
