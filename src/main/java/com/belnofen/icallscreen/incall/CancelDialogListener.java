package com.belnofen.icallscreen.incall;

import android.content.DialogInterface;

/**
 * Cancel button of the fake-call time dialogs (kind 0 call time, 1 talk time): closes the dialog
 * and keeps the old value.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
