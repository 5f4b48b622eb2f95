/*
 * Shows a dialog built from the share-app layout with a custom window animation, and wires its
 * three buttons: one to DialogConfirmClickListener and two to listeners that just dismiss the
 * dialog.
 */
package com.belnofen.icallscreen.incall;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.belnofen.icallscreen.base.AlertDialog2;
import com.belnofen.icallscreen.base.AlertParams;
import com.belnofen.icallscreen.dialog.AlertDialogBuilder;
import com.belnofen.icallscreen.ui.DialogUtils;

public final class OptionsDialogClickListener implements View.OnClickListener {
    public final SettingsScreen host;

    public OptionsDialogClickListener(SettingsScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        SettingsScreen host;
        AlertDialogBuilder builder = new AlertDialogBuilder((host = this.host).hostActivity);
        View dialogView = View.inflate(host.hostActivity, R.layout.dialog_share_app, null);
        AlertParams params = builder.params;
        params.view = dialogView;
        // The dialog cannot be cancelled, so it is closed only through the buttons wired below.
        params.cancelable = false;
        AlertDialog2 dialog = builder.create();
        // The window exists only after create(), so the animation is set between create() and
        // show().
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        // This button is found through DialogUtils.findView, which also receives the dialog's
        // window; the other two are found directly in the inflated view.
        DialogUtils.findView(0, dialog.getWindow(), dialogView, R.id.view_0359).setOnClickListener(new DialogConfirmClickListener(this, dialog));
        dialogView.findViewById(R.id.view_0358).setOnClickListener(new CloseDialogClickListener(dialog));
        dialogView.findViewById(R.id.view_0357).setOnClickListener(new CancelDialogClickListener(dialog));
        dialog.show();
    }
}
