/*
 * Handles long presses whose behaviour depends on the kind given at construction. Kind 0 treats
 * the target as a DialpadController and opens a copy-or-paste dialog whose buttons are
 * ClipboardDialogListener instances. Kind 1 copies the phone number of a
 * CallHistoryDetailActivity, and any other kind copies the contact number of a
 * ContactDetailActivity.
 */
package com.belnofen.icallscreen.incall;

import com.belnofen.icallscreen.R;

import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.base.AlertParams;
import com.belnofen.icallscreen.dialog.AlertDialogBuilder;
import com.belnofen.icallscreen.utils.Utils;

public final class CopyLongClickListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * Its real type must match the kind, because each case casts it; a mismatch throws
     * ClassCastException on the long press.
     */
    public final Object target;

    public CopyLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                AlertDialogBuilder builder = new AlertDialogBuilder(((DialpadController) target).activity, R.style.TabsCopyDialog);
                AlertParams params = builder.params;
                params.message = "Do you want to procced ?";
                params.title = "Copy or Paste";
                params.cancelable = true;
                // Paste goes on the positive button with case 0 and copy goes on the negative
                // button with case 1, matching the two branches in ClipboardDialogListener.
                builder.setPositiveButton("Paste", new ClipboardDialogListener(this, 0));
                ClipboardDialogListener copyListener = new ClipboardDialogListener(this, 1);
                params.negativeButtonText = "Copy";
                params.negativeButtonListener = copyListener;
                builder.create().show();
                // The dialog path returns false, so the long press is not marked as consumed; the
                // copy paths below return true.
                return false;
            }
            case 1: {
                CallHistoryDetailActivity activity = (CallHistoryDetailActivity) target;
                Utils.copyText(activity, "phoneNumber", activity.phoneNumber);
                Toast.makeText(activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;
            }
            default: {
                ContactDetailActivity activity = (ContactDetailActivity) target;
                Utils.copyText(activity, "phoneNumber", activity.contactNumber);
                Toast.makeText(activity, "Text copied", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
    }
}
