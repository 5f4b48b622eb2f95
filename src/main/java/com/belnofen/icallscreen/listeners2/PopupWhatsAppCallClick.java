/*
 * Row listener in the second contact popup that starts a VoIP call for the row's number. It
 * reaches the contact detail activity through two owner links, maps the number to a display name,
 * and maps that name to a contacts data row id. It then opens the row with the VoIP MIME type,
 * limited to one package. A zero id shows a toast, and a missing target app is caught and
 * reported.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.model.ContactDetailModel;

public final class PopupWhatsAppCallClick implements View.OnClickListener {

    public final ContactNumbersPopupClick owner;
    public final ContactDetailModel contact;

    public PopupWhatsAppCallClick(ContactNumbersPopupClick popupClickObj, ContactDetailModel contaclDetailObj) {
        this.owner = popupClickObj;
        this.contact = contaclDetailObj;
    }

    public void onClick(View it) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_VIEW);
        // owner.owner is the call-button listener behind the popups; its activity does both
        // lookups, first number to name, then name to id.
        int whatsappId = this.owner.owner.activity.getWhatsappVoipCallId(this.owner.owner.activity.getDisplayNameByNumber(this.owner.owner.activity, this.contact.number));
        if (whatsappId != 0) {
            StringBuilder sb1 = new StringBuilder();
            sb1.append("content://com.android.contacts/data/");
            sb1.append(whatsappId);
            sendIntent.setDataAndType(Uri.parse(sb1.toString()), "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
            sendIntent.setPackage("com.whatsapp");
            try {
                this.owner.owner.activity.startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.owner.owner.activity, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
            }
        } else Toast.makeText(this.owner.owner.activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
    }
}
