/*
 * Saves the flash settings chosen on FlashSettingActivity: calls stopFlashTest, stores both
 * intensities and the enabled flag, and confirms the result with a toast.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.FlashSettingActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class FlashToggleListener implements View.OnClickListener {

    public final FlashSettingActivity activity;

    public FlashToggleListener(FlashSettingActivity flashSettingActivity) {
        this.activity = flashSettingActivity;
    }

    @Override
    public void onClick(View view) {
        String s;
        // Stops the test flash before any value is saved.
        activity.stopFlashTest();

        // Both intensities are stored whether or not the flash is enabled.
        activity.prefManager.setInt(Utils.LEDFLASHON, activity.intensity);
        activity.prefManager.setInt(Utils.LEDFLASHOFF, activity.noIntensity);

        if (activity.ledEnabled) {
            activity.prefManager.getInt(Utils.LEDFLASHON);
            activity.prefManager.getInt(Utils.LEDFLASHOFF);

            s = "Flash will be while ringing";

        }
        else {
            s = "No Flash will be while ringing";
        }

        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();

        activity.prefManager.setBoolean(Utils.LED_FLASH, activity.ledEnabled);
    }
}
