package com.belnofen.icallscreen.analytics;

import android.net.Uri;

import com.belnofen.icallscreen.activity.MusicPickerActivity;
import com.belnofen.icallscreen.adapter.CallListAdapter2;
import com.belnofen.icallscreen.consent.DispatchRunnable;
import com.belnofen.icallscreen.model.AudioModel;

import java.util.Locale;

/**
 * Adds one scanned song to the music picker's list. It is posted to the UI thread by the scan
 * (DispatchRunnable action 17), whose target is the MusicPickerActivity.
 */
public final class SongAddTask implements Runnable {
    public final DispatchRunnable scan;
    public final String title;
    public final long durationMillis;
    public final String path;
    public final Uri uri;

    public SongAddTask(DispatchRunnable scan, String title, long durationMillis, String path, Uri uri) {
        this.scan = scan;
        this.title = title;
        this.durationMillis = durationMillis;
        this.path = path;
        this.uri = uri;
    }

    /**
     * The duration is shown as minutes and seconds, e.g. 185000 ms as "3:05"; the extension is the
     * file name's suffix after the last dot ("mp3"), or null when the path has none.
     */
    @Override
    public void run() {
        MusicPickerActivity activity = (MusicPickerActivity) scan.target;
        CallListAdapter2 adapter = activity.adapter;
        AudioModel song = new AudioModel();
        song.audioTitle = title;
        long seconds = durationMillis / 1000;
        song.duration = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        int dot = path == null ? -1 : path.lastIndexOf('.');
        song.extension = dot == -1 ? null : path.substring(dot + 1);
        song.uri = uri;
        adapter.items.add(song);
        adapter.notifyItemInserted(adapter.items.size() - 1);
    }
}
