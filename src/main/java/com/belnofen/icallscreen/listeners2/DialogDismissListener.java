/*
 * Dismisses one given dialog when the bound view is tapped; the dialog is held for the listener's
 * whole lifetime.
 */
package com.belnofen.icallscreen.listeners2;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
