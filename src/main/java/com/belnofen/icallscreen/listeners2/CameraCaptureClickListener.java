/*
 * Launches the camera to take a picture, directed to write it as a time-stamped JPEG under the
 * public Pictures/Camera folder. The file's Uri is saved in the activity's cropSourceUri and also
 * sent as EXTRA_OUTPUT. The activity therefore holds the path the camera was told to write to when
 * request 123 returns. The options dialog is dismissed after launch.
 */
package com.belnofen.icallscreen.listeners2;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CameraCaptureClickListener implements View.OnClickListener {
    public final ContactOptionsClickListener owner;
    public final AlertDialog dialog;

    public CameraCaptureClickListener(ContactOptionsClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view){
        ContactDetailActivity activity = owner.activity;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "Camera");
        // mkdir creates only the Camera folder itself and returns false if it cannot be made; only
        // a successful creation is logged.
        if (!mediaStorageDir.exists()) {
            if (mediaStorageDir.mkdir()) {
                Log.e("Create Directory", "Main Directory Created : " + mediaStorageDir);
            }
        }
        // The pattern gives names of the form IMG_yyyyMMdd_HHmmss.jpg at one-second resolution, so
        // two captures in the same second target the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        activity.cropSourceUri = Uri.fromFile(new File(mediaStorageDir.getPath() +
                File.separator + "IMG_" + timeStamp + ".jpg"));

        intent.putExtra(MediaStore.EXTRA_OUTPUT, owner.activity.cropSourceUri);
        owner.activity.startActivityForResult(intent, 123);
        dialog.dismiss();
    }
}
