/*
 * Shows a dialog offering camera, gallery or cancel as the image source. The dialog is created
 * before the listeners. Each listener is given the dialog so it can dismiss it after acting. The
 * camera and gallery listeners also receive this object so they can reach the contact activity.
 */
package com.belnofen.icallscreen.listeners2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.ui.DialogUtils;

public final class ContactOptionsClickListener implements View.OnClickListener {
    public final ContactDetailActivity activity;

    public ContactOptionsClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View inflate = View.inflate(this.activity, R.layout.contact_dialog_layout, null);
        builder.setView(inflate);
        AlertDialog create = builder.create();
        // The animation style is set on the window attributes before show, so it applies when the
        // dialog first appears.
        create.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
        Button btnCancel = (Button) DialogUtils.findView(0, create.getWindow(), inflate, R.id.btnCancel);
        TextView tvCamera = inflate.findViewById(R.id.tvCamera);
        TextView tvGallery = inflate.findViewById(R.id.tvGallery);
        // Both option listeners share this one dialog instance.
        tvCamera.setOnClickListener(new CameraCaptureClickListener(this, create));
        tvGallery.setOnClickListener(new GalleryPickClickListener(this, create));
        btnCancel.setOnClickListener(new DialogDismissClickListener(create));
        create.show();
    }
}
