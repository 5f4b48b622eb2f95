/*
 * Writes the announcer settings from the activity's fields and switches into prefManager under
 * fixed keys, then leaves through onBackPressed. Code that reads these values must use the same
 * keys, such as "speak_count" and "speech_rate". speakCount is stored as a string like "3",
 * matching the choices in AnnouncementCountClickListener.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallAnnouncerActivity;

/**
 * Listener that saves the announcer settings and closes the screen.
 */
public final class SpeechSettingsSaveListener implements View.OnClickListener {
    public final CallAnnouncerActivity activity;

    public SpeechSettingsSaveListener(CallAnnouncerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefManager.setString("txt_before", activity.beforeText);
        activity.prefManager.setString("txt_after", activity.afterText);
        activity.prefManager.setBoolean("speak_name", activity.nameSwitch.isChecked());
        activity.prefManager.setBoolean("speak_unknown", activity.unknownSwitch.isChecked());
        activity.prefManager.setBoolean("speak_in_vibrate", activity.vibrateSwitch.isChecked());
        activity.prefManager.setBoolean("speak_in_silent", activity.silentSwitch.isChecked());
        activity.prefManager.setString("speak_count", activity.speakCount);
        activity.prefManager.putFloat("speech_rate", activity.speechRate);
        activity.prefManager.putFloat("speech_pitch", activity.speechPitch);
        // Called after every write, so the settings are stored before the screen is left.
        activity.onBackPressed();
    }
}
