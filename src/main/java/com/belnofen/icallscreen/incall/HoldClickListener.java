/*
 * Toggles hold for the controller's current call. The button's activated flag and the icon tint
 * flip first, even when no call is bound. A held call is then resumed, and a call in any other
 * state is put on hold.
 */
package com.belnofen.icallscreen.incall;

import android.telecom.Call;
import android.view.View;

public final class HoldClickListener implements View.OnClickListener {
    public final CallScreenController3 controller;

    public HoldClickListener(CallScreenController3 controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        CallScreenController3 controller = this.controller;
        if (controller.holdButton.isActivated()) {
            controller.holdButton.setActivated(false);
            controller.holdIcon.setColorFilter(-1);
        } else {
            controller.holdIcon.setColorFilter(-16777216);
            controller.holdButton.setActivated(true);
        }
        if (controller.call != null) {
            // Only STATE_HOLDING leads to unhold. A dialing or ringing call, for example, gets a
            // hold request.
            if (controller.call.getState() == Call.STATE_HOLDING) {
                controller.call.unhold();
            } else {
                controller.call.hold();
            }
        }
    }
}
