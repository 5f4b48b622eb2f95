/*
 * Dismisses the dialog it was built with; AddQuickResponseListener attaches it to the cancel
 * button of its dialog.
 */
package com.belnofen.icallscreen.listeners2;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener3 implements View.OnClickListener {
    public final Dialog dialog;
    public DialogDismissListener3(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
