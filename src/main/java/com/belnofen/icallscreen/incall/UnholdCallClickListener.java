/*
 * Resumes a held call when tapped, using the controller's activity only to reach the application
 * context for CallManager. A conference call takes priority, but only while it is in the holding
 * state. Otherwise the held call found in the call list is resumed.
 */
package com.belnofen.icallscreen.incall;

import android.telecom.Call;
import android.view.View;

import com.belnofen.icallscreen.utils.CallManager;

public final class UnholdCallClickListener implements View.OnClickListener {
    public final CallScreenController3 controller;

    public UnholdCallClickListener(CallScreenController3 controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CallScreenController3 callScreenController3 = this.controller;
        // The held call is looked up before the check, so it is found even when the conference
        // branch is the one taken.
        Call holdCall = CallManager.getHoldCall(CallManager.getCallList(callScreenController3.activity.getApplicationContext()));
        Call conferenceCall = CallManager.getConferenceCall(callScreenController3.activity.getApplicationContext());
        // A missing conference, or one that is not holding, falls back to the held call. An active
        // conference is never the one resumed here.
        if (conferenceCall == null || conferenceCall.getState() != Call.STATE_HOLDING) {
            CallManager.unholdCall(holdCall);
        } else {
            CallManager.unholdCall(conferenceCall);
        }
    }
}
