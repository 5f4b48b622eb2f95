/*
 * Places a call to one contact when clicked, handing the activity and the model's number to
 * ContactDetailActivity.placeCall.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class CallNumberClickListener2 implements View.OnClickListener {
    public final ContactDetailModel contact;
    public final ContactDetailActivity activity;

    public CallNumberClickListener2(ContactDetailActivity activity, ContactDetailModel contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public void onClick(View view){
        // The number is read from the model at click time, so a change to its number field before
        // the click is the one dialed.
        ContactDetailActivity.placeCall(this.activity, this.contact.number);
    }
}
