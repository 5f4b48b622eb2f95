/*
 * Opens the mail app for one contact, using the controller's target as the context and passing the
 * contact's number field as the address.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.callback.CallHistoryHolder;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class ContactEmailClickListener implements View.OnClickListener {
    public final CallHistoryHolder controller;
    public final ContactDetailModel contact;

    public ContactEmailClickListener(CallHistoryHolder callHistoryHolder, ContactDetailModel contactDetailModel) {
        this.controller = callHistoryHolder;
        this.contact = contactDetailModel;
    }

    @Override   
    public void onClick(View view) {
        // The target must be a CallHistoryDetailActivity; any other type throws ClassCastException
        // on click.
        Utils.openMailApp((CallHistoryDetailActivity) this.controller.target, this.contact.number);
    }
}
