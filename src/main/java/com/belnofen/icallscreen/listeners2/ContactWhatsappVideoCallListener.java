/*
 * Starts a WhatsApp video call for one number chosen in ContactPopupWhatsappListener's popup. It
 * uses that parent's activity to map the number to a display name and then to a WhatsApp VoIP data
 * id, then fires a view intent at that contacts row or shows a toast.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.model.ContactDetailModel;

public final class ContactWhatsappVideoCallListener implements View.OnClickListener {

    public final ContactPopupWhatsappListener parent;

    public final ContactDetailModel contact;

    public ContactWhatsappVideoCallListener(ContactPopupWhatsappListener contactPopupWhatsappListener, ContactDetailModel contactDetailModel) {
        this.parent = contactPopupWhatsappListener;
        this.contact = contactDetailModel;
    }

    @Override
    public void onClick(View view) {
        String noContactFound = "Number not found or can't accept video call!!!";
        Toast toast;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        // A result of 0 from getWhatsappVoipCallId is taken to mean there is no matching WhatsApp
        // entry.
        int callId = parent.activity.getWhatsappVoipCallId(parent.activity.getDisplayNameByNumber(parent.activity, contact.number));

        if (callId != 0) {
            intent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + callId), "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
            // Only WhatsApp may handle the intent; when it cannot, startActivity throws
            // ActivityNotFoundException, which is caught below and shown as the not-installed
            // toast.
            intent.setPackage("com.whatsapp");
            try {
                parent.activity.startActivity(intent);
            }
            catch (ActivityNotFoundException unused) {
                toast = Toast.makeText(parent.activity, "Whatsapp not installed.", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        else {
            toast = Toast.makeText(parent.activity, noContactFound, Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
