/*
 * Handles a tap on a ringtone row control in RingtoneAdapter. If an mp3 named after the ringtone
 * is already in the adapter's folder, an alert shows the name with OK and Cancel buttons, wired to
 * ThemeOptionListener with mode 1 and mode 0. Otherwise the name is recorded as the selected path,
 * the row image is hidden, and a RingtoneDownloadTask starts with the item's file name.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.base.AlertParams;
import com.belnofen.icallscreen.dialog.AlertDialogBuilder;
import com.belnofen.icallscreen.model.ringtone.RingtoneDataItem;

import java.io.File;

public final class RingtoneDeleteClickListener implements View.OnClickListener {
    public final RingtoneAdapter screen;
    public final int position;
    public final ThumbViewHolder holder;

    public RingtoneDeleteClickListener(RingtoneAdapter screen, int position, ThumbViewHolder holder) {
        this.screen = screen;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RingtoneAdapter outer = screen;
        int pos = position;
        String name = ((RingtoneDataItem) outer.items.get(pos)).getName();

        // For example, folderPath "/data/tones" and name "Bell" give "/data/tones/Bell.mp3"; the
        // display name, not the file name, decides which local file is checked.
        File folder = new File(outer.folderPath + "/" + ((RingtoneDataItem) outer.items.get(pos)).getName() + ".mp3");
        if (folder.exists()) {
            // Already downloaded: ask what to do with it
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(outer.context, R.style.AlertDialogCustom);
            String CallrejectMessage = ((RingtoneDataItem) outer.items.get(pos)).getName();
            AlertParams params = alertDialogBuilder.params;
            params.message = CallrejectMessage;
            alertDialogBuilder.setPositiveButton(outer.context.getResources().getString(R.string.okay_txt),
                    new ThemeOptionListener(this, name, 1));
            String cancelText = outer.context.getResources().getString(R.string.cancel);
            ThemeOptionListener cancelListener = new ThemeOptionListener(this, name, 0);
            params.negativeButtonText = cancelText;
            params.negativeButtonListener = cancelListener;
            alertDialogBuilder.show();
            // Returning here keeps an already downloaded ringtone from being fetched again.
            return;
        }
        // The name is stored before the task starts; the task receives the adapter itself.
        outer.selectedPath = ((RingtoneDataItem) outer.items.get(pos)).getName();
        holder.image.setVisibility(View.GONE);
        RingtoneDownloadTask downloadTask = new RingtoneDownloadTask(outer);
        downloadTask.execute(((RingtoneDataItem) outer.items.get(pos)).getFileName());
    }
}
