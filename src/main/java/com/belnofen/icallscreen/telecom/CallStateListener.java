/*
 * Call.Callback tied to a CallService that republishes telecom changes on LiveEventBus. Changes to
 * children or parent post the conference call under update_call_to_conference. Every state change
 * posts a CallObject under update_call_state and stores the call as the application's currentCall.
 * Any state other than ringing stops text-to-speech and, if a flash was active, stops the blinking
 * and starts blink(800, 1) before clearing the flag. The remaining callbacks do nothing.
 */
package com.belnofen.icallscreen.telecom;

import android.os.Bundle;
import android.telecom.Call;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belnofen.icallscreen.TrueCallApplication;
import com.belnofen.icallscreen.model.CallObject;
import com.belnofen.icallscreen.service.CallService;
import com.belnofen.icallscreen.utils.FlashLight;
import com.belnofen.icallscreen.utils.PrefManager;
import com.belnofen.icallscreen.utils.TTSClass;

import java.util.List;

public final class CallStateListener extends Call.Callback {
    public final CallService service;

    public CallStateListener(CallService callService) {
        this.service = callService;
    }

    @Override
    public final void onCallDestroyed(Call call) {
    }

    @Override
    public final void onChildrenChanged(Call call, List list) {
        if (call != null) {
            LiveEventBus.get("update_call_to_conference").post(call);
        }
    }

    @Override
    public final void onConferenceableCallsChanged(Call call, List list) {
    }

    @Override
    public final void onConnectionEvent(Call call, String str, Bundle bundle) {
    }

    @Override
    public final void onParentChanged(Call call, Call call2) {
        // The new parent is the conference the call joined; it is null when the call leaves one,
        // and then nothing is posted.
        if (call2 != null) {
            LiveEventBus.get("update_call_to_conference").post(call2);
        }
    }

    @Override
    public final void onStateChanged(Call call, int i) {
        LiveEventBus.get("update_call_state").post(new CallObject(call, i));
        CallService callService = this.service;
        ((TrueCallApplication) callService.getApplicationContext()).currentCall = call;
        if (i != Call.STATE_RINGING) {
            TrueCallApplication context = (TrueCallApplication) callService.getApplicationContext();
            // Created on demand so that stopTTS always has an instance to act on.
            if (context.tts == null) {
                context.tts = new TTSClass(context, new PrefManager(context));
            }
            context.tts.stopTTS();
            if (callService.flashActive) {
                FlashLight.get(callService.context).stopBlinking();
                FlashLight.get(callService.context).blink(800, 1);
                // Clearing the flag makes later non-ringing states skip the flash step.
                callService.flashActive = false;
            }
        }
    }
}
