/*
 * Opens a mail app for one contact row. Each instance pairs a contact with the
 * CallHistoryEmailClickListener that created it, and a tap passes the owner's activity and the
 * contact's number field to Utils.openMailApp.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class MailContactClickListener implements View.OnClickListener {

    public final CallHistoryEmailClickListener owner;

    public final ContactDetailModel contact;

    public MailContactClickListener(final CallHistoryEmailClickListener owner, final ContactDetailModel contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        Utils.openMailApp(owner.activity, contact.number);
    }
}
