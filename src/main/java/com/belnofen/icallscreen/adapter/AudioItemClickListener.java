/*
 * Handles a tap on an audio row by casting the adapter's host to CallbackDispatcher and starting a
 * new thread that runs a ThreadRunnable built from that host, the code 17 and this row's
 * AudioModel.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.model.AudioModel;
import com.belnofen.icallscreen.worker.ThreadRunnable;

public final class AudioItemClickListener implements View.OnClickListener {
    public final AudioModel model;
    public final CallListAdapter2 owner;

    public AudioItemClickListener(CallListAdapter2 owner, AudioModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if the adapter's host is not a CallbackDispatcher.
        final CallbackDispatcher host = (CallbackDispatcher) owner.host;
        host.getClass();
        new Thread(new ThreadRunnable(host, 17, model)).start();
    }
}
