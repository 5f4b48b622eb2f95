package com.belnofen.icallscreen.incall;

import android.view.View;

import com.belnofen.icallscreen.activity.CallScreenActivity;

/**
 * Closes the in-call dialpad that showCall opened: the overlay goes, both panels come back and the
 * call screen is rebuilt from the call list, so the keypad button can open it again.
 */
public final class DialpadCloseClickListener implements View.OnClickListener {
    public final CallScreenController2 controller;

    public DialpadCloseClickListener(CallScreenController2 controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.callOverlay.setVisibility(View.GONE);
        controller.primaryPanel.setVisibility(View.VISIBLE);
        controller.secondaryPanel.setVisibility(View.VISIBLE);
        controller.callActive = false;
        ((CallScreenActivity) controller.activity).processCallList();
    }
}
