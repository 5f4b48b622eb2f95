/*
 * Dismisses the dialog it was built with when the clicked view is tapped, and does nothing else.
 */
package com.belnofen.icallscreen.incall;

import android.view.View;

import com.belnofen.icallscreen.base.AlertDialog2;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final AlertDialog2 dialog;

    public CancelDialogClickListener(AlertDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
