package com.belnofen.icallscreen.tasks;

import android.widget.SeekBar;
import android.widget.TextView;

import com.belnofen.icallscreen.adapter.RingtoneAdapter;

/**
 * Once-a-second tick of a ringtone player dialog: moves the seek bar to the played whole seconds,
 * refreshes the time labels and posts itself again on the adapter's handler. The dialog's
 * dismiss removes it from the handler. kind tells the callers apart (8: RingtoneAdapter).
 */
public final class ProgressRunnable implements Runnable {
    public final RingtoneAdapter adapter;
    public final SeekBar seekBar;
    public final TextView currentText;
    public final TextView durationText;
    public final int kind;

    public ProgressRunnable(RingtoneAdapter adapter, SeekBar seekBar, TextView currentText, TextView durationText, int kind) {
        this.adapter = adapter;
        this.seekBar = seekBar;
        this.currentText = currentText;
        this.durationText = durationText;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (adapter.player == null) {
            return;
        }
        seekBar.setProgress(adapter.player.getCurrentPosition() / 1000);
        adapter.updateDurationLabels(currentText, durationText);
        adapter.handler.postDelayed(this, 1000);
    }
}
