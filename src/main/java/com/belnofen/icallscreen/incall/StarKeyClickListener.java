/*
 * Passes the host and the '*' key to CallScreenController2.playDtmfDigit when the view is tapped.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

public final class StarKeyClickListener implements View.OnClickListener {
    public final CallScreenController2 host;

    public StarKeyClickListener(CallScreenController2 host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        CallScreenController2.playDtmfDigit(host, '*');
    }
}
