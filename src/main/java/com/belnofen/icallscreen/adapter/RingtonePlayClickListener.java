/*
 * Handles the play control of a ringtone row. It stores the last path segment of the item's file
 * name as the adapter's currentName. If folderPath/name.mp3 does not exist, it stops the shared
 * player, sets selectedPath, starts a RingtoneDownloadTask for the file and hides the row image.
 * When the file exists, nothing more happens here.
 */
package com.belnofen.icallscreen.adapter;

import android.database.Cursor;
import android.view.View;

import com.belnofen.icallscreen.model.ringtone.RingtoneDataItem;

import java.io.File;

public final class RingtonePlayClickListener implements View.OnClickListener {
    public final RingtoneAdapter adapter;
    public final int position;
    public final ThumbViewHolder holder;

    public RingtonePlayClickListener(RingtoneAdapter ringtoneAdapter, int i, ThumbViewHolder thumbViewHolder) {
        this.adapter = ringtoneAdapter;
        this.position = i;
        this.holder = thumbViewHolder;
    }

    @Override
    public final void onClick(View view) {
        RingtoneAdapter ringtoneAdapter = this.adapter;
        Cursor cursor = ringtoneAdapter.database.queryByColumn("RINGTONE", ((RingtoneDataItem) ringtoneAdapter.items.get(this.position)).getName(), "NAME");
        cursor.moveToFirst();
        cursor.close();

        String fileName = ((RingtoneDataItem) this.adapter.items.get(this.position)).getFileName();
        // e.g. "a/b/tone.mp3" gives "tone.mp3"; with no slash, lastIndexOf returns -1 and the
        // whole string is kept.
        this.adapter.currentName = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length());
        if (!new File(this.adapter.folderPath + "/" + ((RingtoneDataItem) this.adapter.items.get(this.position)).getName() + ".mp3").exists()) {
            // sharedPlayer is static on RingtoneAdapter, so a preview playing from any row is
            // stopped before the download.
            if (RingtoneAdapter.sharedPlayer.isPlaying()) {
                RingtoneAdapter.sharedPlayer.stop();
            }
            RingtoneAdapter ringtoneAdapter2 = this.adapter;
            ringtoneAdapter2.selectedPath = ((RingtoneDataItem) ringtoneAdapter2.items.get(this.position)).getName();
            new RingtoneDownloadTask(this.adapter).execute(((RingtoneDataItem) this.adapter.items.get(this.position)).getFileName());
            this.holder.image.setVisibility(View.GONE);
        }
    }
}
