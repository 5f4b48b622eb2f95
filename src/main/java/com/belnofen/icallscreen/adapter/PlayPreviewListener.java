/*
 * Play control of the ringtone preview dialog. It swaps the icons so that pause is shown, resumes
 * the MediaPlayer held by the RingtoneAdapter, and passes the dialog's time labels and seek bar
 * back to that adapter's label and progress methods.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public final class PlayPreviewListener implements View.OnClickListener {
    public final ThemeOptionListener owner;

    public final ImageView playIcon;

    public final TextView endText;
    public final SeekBar seekBar;
    public final TextView startText;
    public final ImageView pauseIcon;

    public PlayPreviewListener(ThemeOptionListener owner, ImageView pauseIcon, ImageView playIcon, TextView startText, TextView endText, SeekBar seekBar) {
        this.owner = owner;
        this.pauseIcon = pauseIcon;
        this.playIcon = playIcon;
        this.startText = startText;
        this.endText = endText;
        this.seekBar = seekBar;

    }

    @Override
    public void onClick(View view) {
        this.pauseIcon.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
        owner.holder.screen.player.start();
        // The labels are refreshed before progress updates restart, so they show current values as
        // soon as playback resumes.
        owner.holder.screen.updateDurationLabels(startText, endText);
        owner.holder.screen.startProgressUpdates(seekBar, startText, endText);
    }
}
