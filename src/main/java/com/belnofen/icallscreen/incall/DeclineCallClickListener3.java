/*
 * Sets the static CallScreenController3.isMerging flag, then asks CallManager to decline the call
 * using the controller's activity.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

import com.belnofen.icallscreen.utils.CallManager;

public final class DeclineCallClickListener3 implements View.OnClickListener {
    public final CallScreenController3 controller;

    public DeclineCallClickListener3(CallScreenController3 controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Static, so every controller instance sees the flag; it is raised before declineCall
        // runs.
        CallScreenController3.isMerging = true;
        CallManager.declineCall(this.controller.activity);
    }
}
