/*
 * Handles the pause button in the ringtone player dialog: it swaps the buttons so play is visible
 * and pauses the adapter's shared MediaPlayer.
 */
package com.belnofen.icallscreen.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public final class PauseClickListener implements View.OnClickListener {
    public final RingtoneDialogListener parent;
    public final ImageView playButton;
    public final ImageView pauseButton;

    public PauseClickListener(RingtoneDialogListener parent, ImageView playButton, ImageView pauseButton) {
        this.parent = parent;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
    }

    @Override
    public void onClick(View v) {
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        MediaPlayer mp = parent.holder.adapter.player;
        // DismissPlayerClickListener may already have released the player and set it to null; in
        // that case only the buttons change.
        if (mp != null) {
            mp.pause();
        }
    }
}
