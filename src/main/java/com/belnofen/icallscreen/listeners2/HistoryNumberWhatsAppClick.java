/*
 * Popup row listener on the call history detail screen that starts a VoIP call for one number. The
 * activity resolves the number to a contact name, then that name to a contacts data row id. The
 * row is then opened with the VoIP call MIME type, limited to one package. An id of 0 means no row
 * was found, and a toast is shown instead.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class HistoryNumberWhatsAppClick implements View.OnClickListener {
    public final HistoryWhatsAppButtonClick owner;
    public final ContactDetailModel contact;

    public HistoryNumberWhatsAppClick(HistoryWhatsAppButtonClick whatsClickObj, ContactDetailModel ContactDetailObj) {
        this.owner = whatsClickObj;
        this.contact = ContactDetailObj;
    }

    public void onClick(View it) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_VIEW);
        CallHistoryDetailActivity callHistoryDetailActivity = this.owner.activity;
        // Two chained lookups on the activity: number to contact name, then contact name to data
        // row id.
        int whatsappId = callHistoryDetailActivity.getWhatsAppCallId(callHistoryDetailActivity.getContactNameByNumber(callHistoryDetailActivity, this.contact.number));
        if (whatsappId != 0) {
            StringBuilder sb1 = new StringBuilder();
            sb1.append("content://com.android.contacts/data/");
            sb1.append(whatsappId);
            sendIntent.setDataAndType(Uri.parse(sb1.toString()), "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
            sendIntent.setPackage("com.whatsapp");
            callHistoryDetailActivity.startActivity(sendIntent);
        } else Toast.makeText(callHistoryDetailActivity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
    }
}
