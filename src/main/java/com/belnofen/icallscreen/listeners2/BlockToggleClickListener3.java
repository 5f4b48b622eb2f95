/*
 * Attached to each row's block label on the contact detail screen. On tap it reads the model's
 * isBlocked flag and opens a confirmation dialog whose positive action is UnblockClickListener2 or
 * BlockClickListener2. Those listeners receive this object and change its model, activity block
 * list and text view together, so the flag and the label stay in step after each confirmation.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class BlockToggleClickListener3 implements View.OnClickListener {
    public final ContactDetailModel model;
    public final MaterialTextView textView;
    public final ContactDetailActivity activity;

    public BlockToggleClickListener3(ContactDetailActivity activity, ContactDetailModel model, MaterialTextView textView) {
        this.activity = activity;
        this.model = model;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        String message;
        View.OnClickListener positiveClickListener;
        String title;

        // Example: for a blocked number 555 the dialog reads "Unblock 555 ?" under the title
        // "Unblock"; unblocked, it reads "Block 555 ?".
        if (model.isBlocked) {
            message = "Unblock " + model.number + " ?";
            positiveClickListener = new UnblockClickListener2(this);
            title = "Unblock";
        } else {
            message = "Block " + model.number + " ?";
            positiveClickListener = new BlockClickListener2(this);
            title = "Block";
        }

        Utils.openAlertDialog(activity, message, title, null, positiveClickListener);
    }
}
