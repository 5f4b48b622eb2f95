package com.belnofen.icallscreen.incall;

import android.view.View;

public final class DtmfOneClickListener implements View.OnClickListener {
    public final CallScreenController2 controller;

    public DtmfOneClickListener(CallScreenController2 controller) {
        this.controller = controller;
    }

    /**
     * Sends the digit '1' through the controller's shared playDtmfDigit on each click.
     */
    @Override
    public void onClick(View view) {
        CallScreenController2.playDtmfDigit(this.controller, '1');
    }
}
