/*
 * Handles a click on a row of the number list from CallHistoryPopupListener2. It passes the
 * owner's detail activity and the row's ContactDetailModel number to the static
 * CallHistoryDetailActivity.callNumber.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class ContactCallClickListener2 implements View.OnClickListener {
    public final CallHistoryPopupListener2 owner;
    public final ContactDetailModel contact;

    public ContactCallClickListener2(CallHistoryPopupListener2 owner, ContactDetailModel contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        CallHistoryDetailActivity.callNumber(owner.activity, contact.number);
    }
}
