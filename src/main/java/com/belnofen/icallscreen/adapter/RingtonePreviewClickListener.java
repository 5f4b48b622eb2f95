/*
 * Handles a tap on a ringtone row's preview control. The PREMIUM flag is read from the RINGTONE
 * table by the ringtone's name. Free ringtones that have no local mp3 yet stop the shared player
 * and start a RingtoneDownloadTask. Premium rows trigger nothing here.
 */
package com.belnofen.icallscreen.adapter;

import android.database.Cursor;
import android.view.View;

import com.belnofen.icallscreen.model.ringtone.RingtoneDataItem;

import java.io.File;

public final class RingtonePreviewClickListener implements View.OnClickListener {
    public final RingtoneAdapter screen;
    public final int position;
    public final ThumbViewHolder holder;

    public RingtonePreviewClickListener(RingtoneAdapter screen, int position, ThumbViewHolder holder) {
        this.screen = screen;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RingtoneAdapter outer = screen;
        int pos = position;
        ThumbViewHolder host = holder;
        Cursor data = outer.database.queryByColumn("RINGTONE",
                ((RingtoneDataItem) outer.items.get(pos)).getName(), "NAME");
        data.moveToFirst();
        int isPremium = data.getInt(data.getColumnIndex("PREMIUM"));
        // Only free ringtones that are not downloaded yet get fetched
        if (isPremium == 0) {
            String HOST = ((RingtoneDataItem) outer.items.get(pos)).getFileName();
            // Everything after the last "/" is kept: "tones/bell.mp3" gives "bell.mp3". A name
            // without "/" is kept whole, because lastIndexOf returns -1 and the substring starts
            // at 0.
            outer.currentName = HOST.substring(HOST.lastIndexOf("/") + 1, HOST.length());
            File folder = new File(outer.folderPath + "/" + ((RingtoneDataItem) outer.items.get(pos)).getName() + ".mp3");
            if (!folder.exists()) {
                // sharedPlayer is static and shared by every RingtoneAdapter, so any preview that
                // is playing stops before the download begins.
                if (RingtoneAdapter.sharedPlayer.isPlaying()) {
                    RingtoneAdapter.sharedPlayer.stop();
                }
                outer.selectedPath = ((RingtoneDataItem) outer.items.get(pos)).getName();
                RingtoneDownloadTask downloadTask = new RingtoneDownloadTask(outer);
                downloadTask.execute(((RingtoneDataItem) outer.items.get(pos)).getFileName());
                host.image.setVisibility(View.GONE);
            }
        }
    }
}
