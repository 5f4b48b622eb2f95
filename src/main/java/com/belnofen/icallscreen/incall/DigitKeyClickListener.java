/*
 * Passes the host and the '9' key to CallScreenController2.playDtmfDigit when the view is tapped.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

public final class DigitKeyClickListener implements View.OnClickListener {
    public final CallScreenController2 host;

    public DigitKeyClickListener(CallScreenController2 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        CallScreenController2.playDtmfDigit(host, '9');
    }
}
