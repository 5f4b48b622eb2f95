/*
 * Handles the two buttons of the dialpad's copy-or-paste dialog: the case chosen at construction
 * either pastes clipboard text into the number field or copies the field's text to the clipboard.
 */
package com.belnofen.icallscreen.incall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

public final class ClipboardDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the action: 0 pastes, and any other value copies; the button number passed to
     * onClick is ignored.
     */
    public final int which;
    public final CopyLongClickListener owner;

    public ClipboardDialogListener(CopyLongClickListener owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (which) {
            case 0: {
                // Paste the clipboard text into the number field
                DialpadController dialpad = (DialpadController) owner.target;
                ClipboardManager systemService = (ClipboardManager) dialpad.activity.getSystemService("clipboard");
                // A missing clip, an empty clip or a non-text item throws here; the method then
                // returns without cancelling, so the dialog stays open.
                try {
                    CharSequence text = systemService.getPrimaryClip().getItemAt(0).getText();
                    dialpad.numberField.setText(text);
                } catch (Exception e) {
                    return;
                }
                dialog.cancel();
                return;
            }
            default: {
                // Copy the number field text to the clipboard
                DialpadController dialpad = (DialpadController) owner.target;
                String text = dialpad.numberField.getText().toString();
                ClipboardManager systemService = (ClipboardManager) dialpad.activity.getSystemService("clipboard");
                ClipData data = ClipData.newPlainText(null, text);
                // If the clipboard service is unavailable, nothing is copied and the dialog is
                // left open.
                if (systemService != null) {
                    systemService.setPrimaryClip(data);
                    dialog.cancel();
                }
                return;
            }
        }
    }
}
