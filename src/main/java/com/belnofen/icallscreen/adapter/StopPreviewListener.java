/*
 * Stop button of the ringtone preview dialog, also triggered when the dialog is cancelled. It
 * closes the dialog, stops and releases the shared player, and removes the scheduled progress
 * task.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

public final class StopPreviewListener implements View.OnClickListener {
    public final ThemeOptionListener owner;
    public final AlertDialog dialog;

    public StopPreviewListener(ThemeOptionListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        RingtoneAdapter screen = owner.holder.screen;
        if (screen.player != null) {
            screen.player.stop();
            screen.player.release();
            // Clearing the field lets the pause control and the next preview see that no player
            // exists.
            screen.player = null;
            Handler handler = screen.handler;
            if (handler != null) {
                // The progress task is removed from the same handler the preview created, so it
                // does not run again after the player is released.
                handler.removeCallbacks(screen.progressTask);
            }
        }
    }
}
