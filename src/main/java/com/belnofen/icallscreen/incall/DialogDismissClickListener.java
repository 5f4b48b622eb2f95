/*
 * Dismisses the dialpad's speed-dial dialog, if one exists, when the view is tapped.
 */
package com.belnofen.icallscreen.incall;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final DialpadController host;

    public DialogDismissClickListener(DialpadController host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The dialog is read from the host at click time, so a dialog created after this listener
        // was attached is still the one dismissed.
        Dialog dialog = host.speedDialDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
