/*
 * Handles a tap on the speaker choice in the audio route dialog. It asks the call service for
 * speaker audio, reads back the call audio state, and passes it to the controller along with the
 * route code and the row's label. Then it closes the dialog.
 */
package com.belnofen.icallscreen.incall;

import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.dialogs.AudioRouteDialog;

public final class SpeakerRouteClickListener implements View.OnClickListener {
    public final CallScreenController3 controller;
    public final InCallService inCallService;
    public final MaterialTextView routeLabel;
    public final AudioRouteDialog dialog;

    public SpeakerRouteClickListener(CallScreenController3 callScreenController3, InCallService inCallService, MaterialTextView materialTextView, AudioRouteDialog audioRouteDialog) {
        this.controller = callScreenController3;
        this.inCallService = inCallService;
        this.routeLabel = materialTextView;
        this.dialog = audioRouteDialog;
    }

    @Override
    public void onClick(View view) {
        this.inCallService.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
        CallAudioState callAudioState = this.inCallService.getCallAudioState();
        String label = this.routeLabel.getText().toString();
        // The code 8 is the value of CallAudioState.ROUTE_SPEAKER. It names the route just
        // requested, apart from whatever state was read back.
        this.controller.applyAudioRoute(callAudioState, 8, label);
        this.dialog.dismiss();
    }
}
