package com.belnofen.icallscreen.base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog that AlertDialogBuilder creates: an appcompat AlertDialog, so getButton(-1) and
 * getButton(-2) give the positive and negative buttons once it is shown.
 */
public class AlertDialog2 extends AlertDialog {

    /**
     * themeResId 0 takes the alertDialogTheme of the context's theme.
     */
    public AlertDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
