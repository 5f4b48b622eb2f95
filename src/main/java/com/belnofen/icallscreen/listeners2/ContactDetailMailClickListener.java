/*
 * Handles a tap on one email row of the contact detail screen by passing the activity and the
 * row's number field to Utils.openMailApp.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class ContactDetailMailClickListener implements View.OnClickListener {
    public final com.belnofen.icallscreen.listeners2.MultiCallbackHandler2 parent;
    public final ContactDetailModel number;

    public ContactDetailMailClickListener(com.belnofen.icallscreen.listeners2.MultiCallbackHandler2 handler, ContactDetailModel contactDetailModel) {
        this.parent = handler;
        this.number = contactDetailModel;
    }

    @Override
    public final void onClick(View view) {
        // parent.target must be a ContactDetailActivity, because the cast throws
        // ClassCastException for a handler built around any other target.
        Utils.openMailApp((ContactDetailActivity) this.parent.target, this.number.number);
    }
}
