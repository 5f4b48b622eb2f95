/*
 * Dismisses the AlertDialog given at construction when clicked, as the contact options dialog's
 * cancel button does.
 */
package com.belnofen.icallscreen.listeners2;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view){
        dialog.dismiss();
    }
}
