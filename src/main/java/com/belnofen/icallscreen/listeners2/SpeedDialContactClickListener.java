/*
 * Handles the confirm button of the speed dial dialog. When the button's label equals the contacts
 * string, it only dismisses the dialog. Otherwise it sets Utils.fromSpeed, opens
 * SelectContactActivity for a result and then dismisses the dialog.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.SelectContactActivity;
import com.belnofen.icallscreen.activity.SpeedDialActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class SpeedDialContactClickListener implements View.OnClickListener {
    public final SpeedDialActivity activity;

    public SpeedDialContactClickListener(SpeedDialActivity speedDialActivity) {
        this.activity = speedDialActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        SpeedDialActivity speedDialActivity = this.activity;
        if (speedDialActivity.confirmButton.getText().toString().equals(speedDialActivity.getString(R.string.contacts))) {
            Dialog dialog = speedDialActivity.speedDialDialog;
            // The dialog field may be null, and then nothing is dismissed.
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        // The flag is set before the launch. The request code is the selected slot, so choosing
        // slot 2 brings the result back with requestCode 2.
        Utils.fromSpeed = true;
        speedDialActivity.startActivityForResult(new Intent(speedDialActivity, SelectContactActivity.class), speedDialActivity.selectedSpeedSlot);
        Dialog dialog2 = speedDialActivity.speedDialDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }
}
