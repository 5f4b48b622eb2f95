/*
 * Restores the default ringtone: it highlights the default icon, points the PREF_FC_RINGTONE
 * preference at fake_def_ring_tone.mp3 in the app's private files directory and applies that file.
 */
package com.belnofen.icallscreen.incall;

import android.app.Activity;
import android.view.View;

import com.belnofen.icallscreen.ringtone.RingtoneSettingsDelegate;

import java.io.File;

public final class RingtoneDefaultClickListener implements View.OnClickListener {
    public final RingtoneSettingsDelegate delegate;

    public RingtoneDefaultClickListener(RingtoneSettingsDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        RingtoneSettingsDelegate delegate = this.delegate;
        delegate.selectIcon(delegate.defaultToneIcon);
        Activity activity = (Activity) delegate.activity;
        // The File only names the path; nothing here checks that the file exists.
        File file = new File(activity.getFilesDir(), "fake_def_ring_tone.mp3");
        String filePath = file.getAbsolutePath();
        // The path is saved before applyRingtone runs, so the preference is already updated even
        // if applying the file throws.
        delegate.prefManager.setString("PREF_FC_RINGTONE", filePath);
        delegate.applyRingtone(file);
    }
}
