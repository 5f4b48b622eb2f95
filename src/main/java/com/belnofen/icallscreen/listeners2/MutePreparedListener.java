/*
 * Silences a MediaPlayer once it is prepared by setting both left and right volume to zero, so
 * playback runs muted.
 */
package com.belnofen.icallscreen.listeners2;

import android.media.MediaPlayer;

public final class MutePreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setVolume(0.0f, 0.0f);
    }
}
