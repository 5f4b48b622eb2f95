/*
 * When no call is marked active, a click looks up the active call in the app's call list and
 * passes it to the controller's call display; otherwise the click does nothing.
 */
package com.belnofen.icallscreen.incall;

import android.telecom.Call;
import android.view.View;

import com.belnofen.icallscreen.utils.CallManager;

public final class ActiveCallClickListener implements View.OnClickListener {
    public final CallScreenController3 controller;

    public ActiveCallClickListener(CallScreenController3 controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (!this.controller.callInfoAdapter.callActive) {
            Call currentCall = CallManager.getActiveCall(CallManager.getCallList(this.controller.activity.getApplicationContext()));
            // No active call found means nothing is shown and callActive stays unchanged.
            if (currentCall != null) {
                this.controller.callInfoAdapter.showCall(currentCall);
                this.controller.callInfoAdapter.showCall(currentCall);
            }
        }
    }
}
