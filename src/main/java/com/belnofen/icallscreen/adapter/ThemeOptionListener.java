/*
 * Runs the two options of the ringtone action dialog for one theme. Mode 0 opens a preview dialog
 * that plays folderPath/name.mp3 through the RingtoneAdapter's single MediaPlayer, with a seek
 * bar, time labels and play, pause and stop controls wired to the listeners in this package. Any
 * other mode sets the file as the ringtone once the app may write system settings; otherwise it
 * opens the system screen that grants that permission, using request code 102. The preview
 * listeners reach the player, handler and progress task through holder.screen, so all of them
 * share that one state.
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
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.listeners2.FlashSeekBarListener;

import java.io.File;

public final class ThemeOptionListener implements DialogInterface.OnClickListener {
    public final RingtoneDeleteClickListener holder;
    public final String themeName;
    /**
     * Decides the branch: 0 previews the theme, and any other value sets it as the ringtone.
     */
    public final int mode;

    public ThemeOptionListener(RingtoneDeleteClickListener holder, String themeName, int mode) {
        super();
        this.mode = mode;
        this.holder = holder;
        this.themeName = themeName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                dialogInterface.dismiss();
                RingtoneDeleteClickListener holder = this.holder;
                // A new handler is created for each preview; StopPreviewListener removes the
                // progress task from this same handler.
                holder.screen.handler = new Handler();
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.screen.context);
                View view = View.inflate(holder.screen.context, R.layout.activity_ringtone_preview, null);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.Animation_Design_BottomSheetDialog;
                SeekBar seekBar = (SeekBar) DialogUtils.findView(0, dialog.getWindow(), view, R.id.seekbar);
                TextView startText = view.findViewById(R.id.start_text);
                TextView endText = view.findViewById(R.id.end_text);
                final Button stopButton = view.findViewById(R.id.stopButton);
                ImageView playIcon = view.findViewById(R.id.play);
                ImageView pauseIcon = view.findViewById(R.id.pause);
                TextView themeNameView = view.findViewById(R.id.themeName);

                String name = this.themeName;
                themeNameView.setText(name);

                stopButton.setOnClickListener(new StopPreviewListener(this, dialog));
                // Back or an outside tap ends the preview the same way as the stop button.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        stopButton.performClick();
                    }
                });
                seekBar.setOnSeekBarChangeListener(new FlashSeekBarListener(1, this));
                pauseIcon.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.GONE);
                // The earlier player is released before it is replaced, so at most one preview
                // plays at a time.
                if (holder.screen.player != null) {
                    holder.screen.player.release();
                }
                holder.screen.player = new MediaPlayer();

                try {
                    // The file is read as folderPath + "/" + name + ".mp3", so a theme named Bell
                    // plays Bell.mp3 in that folder.
                    holder.screen.player.setDataSource(holder.screen.folderPath + "/" + name + ".mp3");
                    holder.screen.player.prepare();
                    holder.screen.player.start();
                } catch (Exception e) {
                    // A failed load is logged and the preview does not open.
                    e.printStackTrace();
                    holder.screen.player.release();
                    holder.screen.player = null;
                    return;
                }

                holder.screen.player.start();
                holder.screen.updateDurationLabels(startText, endText);
                holder.screen.startProgressUpdates(seekBar, startText, endText);

                // Add listeners for play and pause
                playIcon.setOnClickListener(new PlayPreviewListener(this, pauseIcon, playIcon, startText, endText, seekBar));
                pauseIcon.setOnClickListener(new PausePreviewListener(this, playIcon, pauseIcon));

                dialog.show();
                break;
            default:
                // This assigns the local declared in case 0, which shares the switch block's
                // scope, rather than declaring a new variable.
                holder = this.holder;
                // Setting a ringtone requires permission to write system settings.
                if (Settings.System.canWrite(holder.screen.context)) {
                    File file = new File(PathUtils.concat(new StringBuilder().append(holder.screen.folderPath).append("/"), themeName, ".mp3"));
                    holder.screen.setAsRingtone(file);
                } else {
                    dialogInterface.dismiss();
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + holder.screen.context.getPackageName()));
                    // The result arrives in the activity under request code 102; this listener
                    // does not retry the ringtone itself.
                    holder.screen.activity.startActivityForResult(intent, 102);
                }

                break;
        }
    }
}
