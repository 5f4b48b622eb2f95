/*
 * Opens a mail app for one contact entry on click. It passes the entry's number field, and the
 * activity held by the parent EmailListClickListener, to Utils.openMailApp.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class MailClickListener implements View.OnClickListener {

    public final EmailListClickListener parent;
    public final ContactDetailModel model;

    public MailClickListener(EmailListClickListener parent, ContactDetailModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Utils.openMailApp(this.parent.activity, this.model.number);
    }
}
