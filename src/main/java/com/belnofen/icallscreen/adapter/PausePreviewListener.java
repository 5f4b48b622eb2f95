/*
 * Pause control of the ringtone preview dialog: it shows the play icon, hides the pause icon and
 * pauses the screen's shared MediaPlayer.
 */
package com.belnofen.icallscreen.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public final class PausePreviewListener implements View.OnClickListener {
    public final ThemeOptionListener owner;
    public final ImageView playIcon;
    public final ImageView pauseIcon;

    public PausePreviewListener(ThemeOptionListener owner, ImageView playIcon, ImageView pauseIcon) {
        this.owner = owner;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
    }

    @Override
    public void onClick(View view) {
        this.playIcon.setVisibility(View.VISIBLE);
        pauseIcon.setVisibility(View.GONE);
        MediaPlayer mediaPlayer = owner.holder.screen.player;
        // The player is null once the stop button or a failed load has released it, so pausing is
        // skipped in that case.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

    }
}
