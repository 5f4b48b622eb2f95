package com.belnofen.icallscreen.incall;

import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.utils.Utils;

/**
 * "Contacts" in the speed-dial dialog of an empty slot: opens the contact picker. The slot's digit
 * is the request code, so MainActivity stores the returned number under that slot.
 */
public final class ContactPickClickListener implements View.OnClickListener {
    public final DialpadController host;

    public ContactPickClickListener(DialpadController host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Utils.fromSpeed = true;
        host.activity.startActivityForResult(new Intent(host.activity, SelectContactActivity.class), host.selectedSpeedDial);
    }
}
