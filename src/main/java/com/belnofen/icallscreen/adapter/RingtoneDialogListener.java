/*
 * Handles the choice made for a downloaded ringtone. Mode 0 opens a player dialog: it creates a
 * Handler and a fresh MediaPlayer on the RingtoneAdapter, plays folderPath/name.mp3, and wires
 * dismiss, play, pause and seek bar listeners that reach that player through this instance. Any
 * other mode sets the file as the ringtone when the app may write system settings. Otherwise it
 * opens the system screen for granting that permission.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.listeners2.FlashSeekBarListener;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.ui.DialogUtils;

import java.io.File;

public final class RingtoneDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RingtoneItemClickListener holder;
    public final String ringtoneName;

    public RingtoneDialogListener(RingtoneItemClickListener holder, String ringtoneName, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.ringtoneName = ringtoneName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Play the downloaded ringtone in a small player dialog
                dialog.dismiss();
                RingtoneItemClickListener host = holder;
                // The Handler is stored on the adapter so DismissPlayerClickListener can later
                // remove the progress task from this same Handler.
                host.adapter.handler = new Handler();
                AlertDialog.Builder builder = new AlertDialog.Builder(host.adapter.context);
                View mediaPlayerDialog = View.inflate(host.adapter.context, R.layout.media_controller, null);
                builder.setView(mediaPlayerDialog);
                AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.startAnimation;
                SeekBar seekBar = (SeekBar) DialogUtils.findView(0, alertDialog.getWindow(), mediaPlayerDialog, R.id.seekbar);
                TextView progressLabel = mediaPlayerDialog.findViewById(R.id.progress);
                TextView durationLabel = mediaPlayerDialog.findViewById(R.id.duration);
                final Button dismissButton = mediaPlayerDialog.findViewById(R.id.dismiss);
                ImageView playButton = mediaPlayerDialog.findViewById(R.id.play);
                ImageView pauseButton = mediaPlayerDialog.findViewById(R.id.pause);
                TextView songNameTextView = mediaPlayerDialog.findViewById(R.id.tvSongName);
                songNameTextView.setText(ringtoneName);
                dismissButton.setOnClickListener(new DismissPlayerClickListener(this, alertDialog));
                // Back or an outside tap ends the playback the same way as the dismiss button.
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        dismissButton.performClick();
                    }
                });
                seekBar.setOnSeekBarChangeListener(new FlashSeekBarListener(2, this));
                // Pause is shown first because playback starts immediately.
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                // Any previous player is freed before the field is replaced, so it does not keep
                // holding its resources.
                if (host.adapter.player != null) {
                    host.adapter.player.release();
                }
                host.adapter.player = new MediaPlayer();
                try {
                    host.adapter.player.setDataSource(host.adapter.folderPath + "/" + ringtoneName + ".mp3");
                    // prepare() blocks until the file is ready; a missing or unreadable file makes
                    // setDataSource or prepare throw into the catch below.
                    host.adapter.player.prepare();
                    host.adapter.player.start();
                } catch (Exception e) {
                    // Failures are printed, and the dialog is not opened.
                    e.printStackTrace();
                    return;
                }
                host.adapter.player.start();
                // The labels are filled before the periodic updates start, so the dialog opens
                // showing current values.
                host.adapter.updateDurationLabels(progressLabel, durationLabel);
                host.adapter.startProgressUpdates(seekBar, progressLabel, durationLabel);
                playButton.setOnClickListener(new PlayClickListener(this, pauseButton, playButton,
                        progressLabel, durationLabel, seekBar));
                pauseButton.setOnClickListener(new PauseClickListener(this, playButton, pauseButton));
                // The dialog is shown only after every listener is in place.
                alertDialog.show();
                break;
            default:
                // Set as ringtone, asking for the write-settings permission first if needed
                RingtoneItemClickListener host2 = holder;
                // Writing the ringtone needs the user's WRITE_SETTINGS grant. With the grant, the
                // file is built via PathUtils.concat from folderPath, "/", the ringtone name and
                // ".mp3", and is set at once.
                if (Settings.System.canWrite(host2.adapter.context)) {
                    File k = new File(PathUtils.concat(new StringBuilder().append(host2.adapter.folderPath)
                            .append("/"), ringtoneName, ".mp3"));
                    host2.adapter.setAsRingtone(k);
                    break;
                }
                // Without the grant, the dialog is closed and the system write-settings screen
                // opens for this package. The ringtone is not set on this pass, and the result
                // returns to the activity with request code 102.
                dialog.dismiss();
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + host2.adapter.context.getPackageName()));
                host2.adapter.activity.startActivityForResult(intent, 102);
                break;
        }
    }
}
