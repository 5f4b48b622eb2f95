package com.belnofen.icallscreen.listeners2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * The "Gallery" choice of the contact photo dialog: opens the image picker; the picked image comes
 * back to ContactDetailActivity as request 200, which sends it to the cropper.
 */
public final class GalleryPickClickListener implements View.OnClickListener {
    public final ContactOptionsClickListener owner;
    public final AlertDialog dialog;

    public GalleryPickClickListener(ContactOptionsClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        owner.activity.startActivityForResult(intent, 200);
        dialog.dismiss();
    }
}
