/*
 * Closes the ringtone player dialog and tears down playback. The adapter's shared MediaPlayer is
 * stopped, released and cleared, and its queued progress task is cancelled.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

public final class DismissPlayerClickListener implements View.OnClickListener {
    public final RingtoneDialogListener parent;
    public final AlertDialog dialog;

    public DismissPlayerClickListener(RingtoneDialogListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

   @Override
    public void onClick(View v) {
        dialog.dismiss();
        RingtoneAdapter adapter = parent.holder.adapter;
        if (adapter.player != null) {
            adapter.player.stop();
            adapter.player.release();
            // Clearing the field lets later null checks, such as the one in PauseClickListener,
            // see that no player exists.
            adapter.player = null;
            if (adapter.handler != null) {
                adapter.handler.removeCallbacks(adapter.progressTask);
            }
        }
    }
}
