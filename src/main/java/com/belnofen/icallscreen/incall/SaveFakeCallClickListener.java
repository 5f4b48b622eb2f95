/*
 * Saves the fake-call form and leaves the screen. Name and number go to PREF_FC_NAME and
 * PREF_FC_NUMBER. A chosen photo is written as a JPEG at quality 100 to fake_call_image.jpg in the
 * app's files directory, and its path goes to PREF_FC_IMAGE. That key is set to null when there is
 * no photo or the write fails. onBackPressed runs last in every case.
 */
package com.belnofen.icallscreen.incall;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveFakeCallClickListener implements View.OnClickListener {
    public final CallInputController settings;

    public SaveFakeCallClickListener(CallInputController settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        System.out.println("===== name -- " + settings.name);
        settings.prefManager.setString("PREF_FC_NAME", settings.name);
        settings.prefManager.setString("PREF_FC_NUMBER", settings.number);
        if (settings.photo != null) {
            File file = new File(settings.activity.getFilesDir(), "fake_call_image.jpg");
            try {
                // createNewFile just returns false when the file already exists. The
                // FileOutputStream then overwrites it, so an earlier image is replaced.
                file.createNewFile();
                // The try-with-resources closes the stream before the path is stored, so the
                // preference points to a fully written file.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    settings.photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                settings.prefManager.setString("PREF_FC_IMAGE", file.getAbsolutePath());
            } catch (Exception e) {
                // On any failure the key is cleared rather than left pointing at a missing or
                // partial image.
                settings.prefManager.setString("PREF_FC_IMAGE", null);
                e.printStackTrace();
            }
        } else {
            settings.prefManager.setString("PREF_FC_IMAGE", null);
        }
        settings.activity.onBackPressed();
    }
}
