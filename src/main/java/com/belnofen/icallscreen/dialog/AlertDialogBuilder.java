/*
 * Collects the dialog's title, message, view, buttons and cancelable flag in params, then builds a
 * new AlertDialog2 from them in create. Setters return the builder so calls can be chained. Fields
 * with no setter here, such as the negative button or the view, are set directly on the public
 * params.
 */
package com.belnofen.icallscreen.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.belnofen.icallscreen.base.AlertDialog2;
import com.belnofen.icallscreen.base.AlertParams;

/**
 * Builds an AlertDialog2 from the fields callers set on params. Each button dismisses the dialog
 * after its listener runs.
 */
public class AlertDialogBuilder {
    public final AlertParams params;
    private final int themeResId;

    /**
     * Theme 0 is passed through to AlertDialog2 unchanged.
     */
    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        this.params = new AlertParams(context);
        this.themeResId = themeResId;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    /**
     * Each call makes a fresh dialog from the current params, so one builder can produce several
     * dialogs.
     */
    public AlertDialog2 create() {
        AlertDialog2 dialog = new AlertDialog2(params.context, themeResId);
        // Only fields that were set are applied, so an unset title or button leaves the dialog's
        // own default.
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        if (params.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        // One flag controls both the back key and a touch outside the dialog.
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.cancelable);
        return dialog;
    }

    /**
     * Creates the dialog and shows it at once.
     */
    public AlertDialog2 show() {
        AlertDialog2 dialog = create();
        dialog.show();
        return dialog;
    }
}
