/*
 * Runnable that passes one player state change from a PlayerView to its listener, with the change
 * chosen by the action code fixed at construction. Each branch reads host.listener when run()
 * executes and does nothing if it is null. The listener is cast to PlayerEventDispatcher, so any
 * other PlayerListener implementation fails with ClassCastException. Action 0 reports prepared, 1
 * restarts the dispatcher's PlaybackPoller and posts a follow-up task, 2 reports paused then
 * ended, 3 reports first frame and then playing, and any other code reports paused.
 */
package com.belnofen.icallscreen.ads;

import android.os.Handler;

import com.google.android.gms.ads.internal.util.zzt;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final PlayerView host;

    public ActionRunnable(PlayerView playerView, int i) {
        this.action = i;
        this.host = playerView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                PlayerListener listener = this.host.listener;
                if (listener != null) {
                    ((PlayerEventDispatcher) listener).onPrepared();
                    return;
                }
                return;
            }
            case 1: {
                PlayerListener listener = this.host.listener;
                if (listener == null) {
                    return;
                }
                PlayerEventDispatcher dispatcher = (PlayerEventDispatcher) listener;
                PlaybackPoller poller = dispatcher.poller;
                // Clearing stopped before posting lets the poller keep running when it fires;
                // removeCallbacks runs first, so at most one pending copy of the poller stays
                // queued on this handler.
                poller.stopped = false;
                // Restarts the poller after a short delay.
                Handler handler = zzt.zza;
                handler.removeCallbacks(poller);
                handler.postDelayed(poller, 250L);
                // This task is posted with no delay, so it runs on the handler before the poller's
                // first tick 250 ms later.
                handler.post(new PlayerEventTask(dispatcher, 1));
                return;
            }
            case 2: {
                PlayerView playerView = this.host;
                PlayerListener listener = playerView.listener;
                if (listener != null) {
                    ((PlayerEventDispatcher) listener).onPaused();
                    ((PlayerEventDispatcher) playerView.listener).onEnded();
                    return;
                }
                return;
            }
            case 3: {
                PlayerView playerView = this.host;
                PlayerListener listener = playerView.listener;
                if (listener != null) {
                    // The first-frame event is reported only once.
                    if (!playerView.firstFrameReported) {
                        ((PlayerEventDispatcher) listener).onFirstFrame();
                        // The flag lives on the PlayerView, so the once-only rule holds per view,
                        // not per listener.
                        playerView.firstFrameReported = true;
                    }
                    ((PlayerEventDispatcher) playerView.listener).onPlaying();
                    return;
                }
                return;
            }
            default: {
                PlayerListener listener = this.host.listener;
                if (listener != null) {
                    ((PlayerEventDispatcher) listener).onPaused();
                    return;
                }
                return;
            }
        }
    }
}
