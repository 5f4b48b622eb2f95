/*
 * Starts a WhatsApp voice call to one number listed in the popup that ContactPopupListener builds.
 * The number is turned into a contact name, the name into a WhatsApp call data id through the
 * detail activity, and that id into a contacts data URI that WhatsApp opens.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.model.ContactDetailModel;

public final class CallHistoryContactClickListener implements View.OnClickListener {
    public final ContactPopupListener parent;
    public final ContactDetailModel contact;

    public CallHistoryContactClickListener(ContactPopupListener parent, ContactDetailModel contact) {
        this.parent = parent;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            String name = parent.owner.activity.getContactNameByNumber(parent.owner.activity, contact.number);

            int whatsAppCallid = parent.owner.activity.getWhatsAppCallId(name);

            // A zero id means no WhatsApp call entry was found for the name, so a toast is shown
            // instead of starting an activity.
            if (whatsAppCallid != 0) {
                intent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + whatsAppCallid), "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
                // Pinning the package sends the intent to WhatsApp alone rather than to any app
                // that handles this MIME type.
                intent.setPackage("com.whatsapp");
                parent.owner.activity.startActivity(intent);
            } else {
                Toast.makeText(parent.owner.activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
            }


    }
}
