package com.belnofen.icallscreen.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.SpeedDialActivity;
import com.belnofen.icallscreen.utils.PreferenceManager;

/**
 * Second button of the speed dial dialog. For an assigned key it clears the number stored under
 * the key of the selected slot ("one" to "nine"); for an empty key it only closes the dialog.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final SpeedDialActivity activity;
    public final String number;

    public ConfirmClickListener(SpeedDialActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void onClick(View view) {
        if (number != null && !number.equals("")) {
            String[] keys = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};
            int slot = activity.selectedSpeedSlot;
            if (slot >= 1 && slot <= 9) {
                PreferenceManager.Companion.getInstance(activity).putString(keys[slot - 1], "");
                Toast.makeText(activity, "Speed dial removed", Toast.LENGTH_SHORT).show();
            }
        }
        Dialog dialog = activity.speedDialDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
