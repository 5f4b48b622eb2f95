/*
 * Wires the ringtone panel of the fake-call screen. The constructor finds both tick icons and both
 * rows, attaches their click listeners, then ticks the row that matches the path saved under
 * PREF_FC_RINGTONE. selectIcon keeps exactly one tick on, refreshImage reuses it after a pick, and
 * applyRingtone copies the system default ringtone into a file. Both icon fields are assigned
 * before selectIcon first runs, which it needs to compare against them.
 */
package com.belnofen.icallscreen.ringtone;

import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.FakeCallActivity;
import com.belnofen.icallscreen.activityresult.ActivityResultHolder;
import com.belnofen.icallscreen.incall.MusicPickerClickListener;
import com.belnofen.icallscreen.incall.RingtoneDefaultClickListener;
import com.belnofen.icallscreen.utils.PrefManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Ringtone panel of the fake-call screen: the default tone row and the music row, each with a tick
 * icon marking the tone saved under PREF_FC_RINGTONE.
 */
public final class RingtoneSettingsDelegate {
    public final FakeCallActivity activity;
    public final PrefManager prefManager;
    public final ActivityResultHolder resultHolder;
    public final AppCompatImageView defaultToneIcon;
    public final AppCompatImageView imageView;

    public RingtoneSettingsDelegate(FakeCallActivity activity, PrefManager prefManager, ActivityResultHolder resultHolder) {
        this.activity = activity;
        this.prefManager = prefManager;
        this.resultHolder = resultHolder;
        this.defaultToneIcon = activity.findViewById(R.id.checkIcon);
        this.imageView = activity.findViewById(R.id.selected);
        RelativeLayout defaultRow = activity.findViewById(R.id.default_image_layout);
        RelativeLayout musicRow = activity.findViewById(R.id.display_image_layout);
        defaultRow.setOnClickListener(new RingtoneDefaultClickListener(this));
        musicRow.setOnClickListener(new MusicPickerClickListener(this));
        // A missing value, or the absolute path of fake_def_ring_tone.mp3 in the app's files
        // directory, counts as the default tone; any other saved string ticks the music row.
        String saved = prefManager.getString("PREF_FC_RINGTONE", null);
        if (saved == null || saved.equals(new File(activity.getFilesDir(), "fake_def_ring_tone.mp3").getAbsolutePath())) {
            selectIcon(defaultToneIcon);
        } else {
            selectIcon(imageView);
        }
    }

    /** Ticks the given icon and clears the other one. */
    public void selectIcon(AppCompatImageView icon) {
        // The comparison is by reference, so passing a view other than the two icon fields turns
        // both ticks off.
        defaultToneIcon.setImageResource(icon == defaultToneIcon ? R.drawable.ic_on : R.drawable.ic_off);
        imageView.setImageResource(icon == imageView ? R.drawable.ic_on : R.drawable.ic_off);
    }

    /** Copies the device's default ringtone into file, when it can be read, and confirms. */
    public void applyRingtone(File file) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        boolean copied = false;
        // Try-with-resources closes both streams even when copying fails; the output file is
        // created before the input stream is checked.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read stops returning bytes; a null input stream skips
            // the loop entirely.
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Only a stream that opened and was read to the end counts as copied.
            copied = in != null;
        } catch (Exception e) {
            e.printStackTrace();
            copied = false;
        }
        if (copied) {
            Toast.makeText(activity, "Ringtone set", Toast.LENGTH_SHORT).show();
        } else {
            // On failure the file, which may be empty or partly written, is removed so no broken
            // tone is left at that path.
            file.delete();
        }
    }

    /** After a track was picked: ticks the music row. */
    public void refreshImage(AppCompatImageView icon) {
        selectIcon(icon);
    }
}
