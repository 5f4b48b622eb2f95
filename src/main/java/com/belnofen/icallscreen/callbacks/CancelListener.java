package com.belnofen.icallscreen.callbacks;

import android.content.DialogInterface;

import com.belnofen.icallscreen.activity.SimDailog;

/**
 * Closes the screen behind a cancelled dialog; kind says which screen target is. Kind 1: the SIM
 * choice dialog of SimDailog, cancelled by back or an outside tap, so no call is placed and the
 * screen finishes and removes its task, as it does on back.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ((SimDailog) target).finishAndRemoveTask();
    }
}
