/*
 * Handles the resume button in the ringtone player dialog. It shows pause, restarts the adapter's
 * shared MediaPlayer, refreshes the time labels and restarts the periodic seek bar and label
 * updates.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public final class PlayClickListener implements View.OnClickListener {
    public final RingtoneDialogListener parent;
    public final ImageView pauseButton;
    public final ImageView playButton;
    public final TextView currentTimeView;
    public final TextView durationView;
    public final SeekBar seekBar;

    public PlayClickListener(RingtoneDialogListener parent, ImageView pauseButton, ImageView playButton,
                      TextView currentTimeView, TextView durationView, SeekBar seekBar) {
        this.parent = parent;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.currentTimeView = currentTimeView;
        this.durationView = durationView;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View v) {
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        RingtoneDialogListener p = parent;
        // There is no null check here, so the player must still exist; DismissPlayerClickListener
        // sets it to null when the dialog is closed.
        p.holder.adapter.player.start();
        RingtoneAdapter adapter = p.holder.adapter;
        adapter.updateDurationLabels(currentTimeView, durationView);
        // The labels are filled once right away, and then the periodic updates are restarted with
        // the same views.
        p.holder.adapter.startProgressUpdates(seekBar, currentTimeView, durationView);
    }
}
