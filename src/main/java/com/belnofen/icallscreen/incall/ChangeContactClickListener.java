package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.utils.Utils;

/**
 * "Change" in the speed-dial dialog of an assigned slot: opens the contact picker to replace the
 * slot's number. The slot's digit is the request code.
 */
public final class ChangeContactClickListener implements View.OnClickListener {
    public final DialpadController host;

    public ChangeContactClickListener(DialpadController host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Utils.fromSpeed = true;
        host.activity.startActivityForResult(new Intent(host.activity, SelectContactActivity.class), host.selectedSpeedDial);
    }
}
