package com.belnofen.icallscreen.threads;

import android.telecom.Call;

import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.telecom.CallInfoTask;

/**
 * Background work for one call of the call screen. Kind 5 fills the shared caller fields (name,
 * number, photo) for the call through the running CallService; conference says whether the call
 * is the conference call. Without a service nothing is done.
 */
public final class CallRunnable implements Runnable {
    public final Call call;
    public final boolean conference;
    public final int kind;

    public CallRunnable(Call call, boolean conference, int kind) {
        this.call = call;
        this.conference = conference;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5 && call != null && CallService.instance != null) {
            new CallInfoTask(0, CallService.instance, call, conference).run();
        }
    }
}
