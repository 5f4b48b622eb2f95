/*
 * Merges calls from the conference button, but only while the controller's call is active. It
 * first restores the single-call views (call controls, hold button, caller info) and hides the
 * conference, hold, timer and status views. It then asks CallManager to merge the active call from
 * the current call list.
 */
package com.belnofen.icallscreen.incall;

import android.telecom.Call;
import android.util.Log;
import android.view.View;

import com.belnofen.icallscreen.utils.CallManager;

public final class MergeClickListener implements View.OnClickListener {
    public final CallScreenController3 controller;

    public MergeClickListener(CallScreenController3 controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CallScreenController3 controller = this.controller;
        int state = controller.call.getState();
        Log.e("TAG", "onClick: " + state);
        // Any state other than STATE_ACTIVE makes the click do nothing beyond logging the state.
        if (state == Call.STATE_ACTIVE) {
            controller.callingLayout.setVisibility(View.VISIBLE);
            controller.holdButton.setVisibility(View.VISIBLE);
            Log.e("TAG", "onActivityResult: ll_merge 4 gone");
            controller.conferenceLayout.setVisibility(View.GONE);
            controller.holdLayout.setVisibility(View.GONE);
            controller.primaryInfoView.setVisibility(View.VISIBLE);
            controller.secondaryInfoView.setVisibility(View.VISIBLE);
            controller.timerView.setVisibility(View.GONE);
            controller.statusView.setVisibility(View.GONE);
            // The merge target is looked up again from the call list, so it can differ from
            // controller.call.
            CallManager.merge(CallManager.getActiveCall(CallManager.getCallList(controller.activity.getApplicationContext())));
        }
    }
}
