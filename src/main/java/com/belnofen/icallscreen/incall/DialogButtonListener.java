/*
 * Closes a dialog when one of its buttons is pressed. Kinds 0 and 1 call cancel, which also
 * notifies any cancel listener before dismissing. Every other kind, including unknown values, just
 * dismisses.
 */
package com.belnofen.icallscreen.incall;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (kind) {
            case 0:
                dialog.cancel();
                break;
            case 1:
                dialog.cancel();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
