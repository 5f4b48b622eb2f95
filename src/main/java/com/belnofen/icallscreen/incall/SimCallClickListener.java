/*
 * Opens the SIM selection screen with the dialpad's number and a flag asking it to check SIMs; an
 * empty field does nothing.
 */
package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.SimDailog;

public final class SimCallClickListener implements View.OnClickListener {
    public final DialpadController host;

    public SimCallClickListener(DialpadController host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        DialpadController host = this.host;
        String number = host.numberField.getText().toString();
        // The empty regex matches only an empty string, so any typed text, even a single space,
        // starts the screen.
        if (!number.matches("")) {
            host.activity.startActivity(new Intent(host.activity, SimDailog.class).putExtra("num", number).putExtra("checksim", true));
        }
    }
}
