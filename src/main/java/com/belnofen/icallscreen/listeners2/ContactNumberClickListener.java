/*
 * Starts a video call for one row of the multi-number popup built by
 * ContactDetailCallClickListener, reaching the activity through that parent listener. Utils turns
 * the row's number into a call id; a null id shows a toast and nothing is launched.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class ContactNumberClickListener implements View.OnClickListener {
    public final ContactDetailModel model;
    public final ContactDetailCallClickListener parent;

    public ContactNumberClickListener(ContactDetailCallClickListener contactDetailCallClickListener, ContactDetailModel contactDetailModel) {
        this.parent = contactDetailCallClickListener;
        this.model = contactDetailModel;
    }

    @Override
    public void onClick(View view) {
        String number = this.model.number;
        ContactDetailActivity activity = this.parent.activity;
        Long callID = Utils.getContactCallIdUsingNumber(number, activity);
        if (callID != null) {
            activity.openWhatsappVideoCall(callID);
        } else {
            Toast.makeText(activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
        }
    }
}
