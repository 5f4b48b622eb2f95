/*
 * Starts a WhatsApp video call for one number chosen from PhoneNumberPopupListener's popup,
 * reaching the activity through parent.parent.activity to look up the call id by number.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class PopupVideoCallListener implements View.OnClickListener {

    public final PhoneNumberPopupListener parent;

    public final ContactDetailModel contact;

    public PopupVideoCallListener(PhoneNumberPopupListener phoneNumberPopupListener, ContactDetailModel contactDetailModel) {
        this.parent = phoneNumberPopupListener;
        this.contact = contactDetailModel;
    }

    @Override
    public void onClick(View view) {
        Long contactId = Utils.getContactCallIdUsingNumber(contact.number, parent.parent.activity);

        // A null id skips the call and shows a long toast instead.
        if (contactId != null) {
            parent.parent.activity.openWhatsappVideoCall(contactId);
        }
        else {
            Toast.makeText(parent.parent.activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
        }
    }
}
