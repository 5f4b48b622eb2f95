/*
 * Popup row listener that places a call to the row's number through ContactDetailActivity's static
 * placeCall. It reaches the activity through the owning call-button listener.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class ContactNumberCallClick implements View.OnClickListener {
    public final ContactCallButtonClick owner;
    public final ContactDetailModel contact;

    public ContactNumberCallClick(ContactCallButtonClick obj, ContactDetailModel contactDetail) {
        this.owner = obj;
        this.contact = contactDetail;
    }

    public void onClick(View it) {
        ContactDetailActivity.placeCall(this.owner.activity, this.contact.number);
    }
}
