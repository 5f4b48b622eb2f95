/*
 * Starts a WhatsApp video call for one number picked from the call-history popup. It reaches
 * CallHistoryDetailActivity through parent.parent.activity (the popup listener, then the
 * video-call listener) both to look up the call id and to launch the call or warn.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class ContactVideoCallListener implements View.OnClickListener {

    public final CallHistoryPopupListener parent;

    public final ContactDetailModel contact;

    public ContactVideoCallListener(CallHistoryPopupListener callHistoryPopupListener, ContactDetailModel contactDetailModel) {
        this.parent = callHistoryPopupListener;
        this.contact = contactDetailModel;
    }

    @Override
    public void onClick(View view) {
        Long contactId = Utils.getContactCallIdUsingNumber(contact.number, parent.parent.activity);

        // Null means the number was not matched to a call id, so a long toast replaces the call.
        if (contactId != null) {
            parent.parent.activity.openWhatsAppVideoCall(contactId);
        }
        else {
            Toast.makeText(parent.parent.activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
        }
    }
}
