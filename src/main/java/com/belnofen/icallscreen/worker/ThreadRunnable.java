package com.belnofen.icallscreen.worker;

import android.app.Activity;

import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.tasks.TaskRunnable;

import java.io.File;

/**
 * Background step of picking a song in MusicPickerActivity (kind 17): names the file the picked
 * audio is copied to (fake_call_ring_tone.mp3 in the app's files folder) and hands this runnable
 * and that file to TaskRunnable on the UI thread, which copies the audio, stores its path as the
 * fake-call ringtone and closes the picker. callback is the picker's CallbackDispatcher, whose
 * target is the activity; audioModel is the picked AudioModel.
 */
public final class ThreadRunnable implements Runnable {
    public final Object callback;
    public final int kind;
    public final Object audioModel;

    public ThreadRunnable(Object callback, int kind, Object audioModel) {
        this.callback = callback;
        this.kind = kind;
        this.audioModel = audioModel;
    }

    @Override
    public void run() {
        Activity activity = (Activity) ((CallbackDispatcher) this.callback).target;
        File file = new File(activity.getFilesDir(), "fake_call_ring_tone.mp3");
        // Any task type outside 0 to 18 reaches TaskRunnable's copy branch.
        activity.runOnUiThread(new TaskRunnable(file, 19, this));
    }
}
