/*
 * Handles a tap on the wired-or-earpiece choice in the audio route dialog. It asks the call
 * service for that route, reads back the call audio state, and passes the state, the route code
 * and the row's label text to the controller. Then it closes the dialog.
 */
package com.belnofen.icallscreen.incall;

import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.dialogs.AudioRouteDialog;

public final class AudioRouteClickListener implements View.OnClickListener {
    public final CallScreenController3 controller;
    public final InCallService inCallService;
    public final MaterialTextView routeLabel;
    public final AudioRouteDialog dialog;

    public AudioRouteClickListener(CallScreenController3 callScreenController3, InCallService inCallService, MaterialTextView materialTextView, AudioRouteDialog audioRouteDialog) {
        this.controller = callScreenController3;
        this.inCallService = inCallService;
        this.routeLabel = materialTextView;
        this.dialog = audioRouteDialog;
    }

    @Override
    public void onClick(View view) {
        this.inCallService.setAudioRoute(CallAudioState.ROUTE_WIRED_OR_EARPIECE);
        CallAudioState callAudioState = this.inCallService.getCallAudioState();
        String label = this.routeLabel.getText().toString();
        // The code 5 equals CallAudioState.ROUTE_WIRED_OR_EARPIECE, which is the earpiece bit 1
        // combined with the wired headset bit 4. The code is passed on its own, so the controller
        // learns which route was asked for, whatever the state read back shows.
        this.controller.applyAudioRoute(callAudioState, 5, label);
        this.dialog.dismiss();
    }
}
