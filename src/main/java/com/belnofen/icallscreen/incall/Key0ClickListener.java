/*
 * Passes the host and the '0' key to CallScreenController2.playDtmfDigit when the view is tapped.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

public final class Key0ClickListener implements View.OnClickListener {
    public final CallScreenController2 host;

    public Key0ClickListener(CallScreenController2 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        CallScreenController2.playDtmfDigit(host, '0');
    }
}
