/*
 * Opens a WhatsApp conversation for one contact's number when its popup row is tapped. The
 * activity comes from the owning listener. The intent names the conversation component directly
 * and passes a jid built from the number. If no matching activity exists, a short toast reports it
 * instead of letting the exception escape.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

/**
 * A number row of the call history screen's message popup: opens the WhatsApp chat with that
 * number, as the single-number case of CallHistoryNumberClickListener does.
 */
public final class CallHistoryPopupItemClickListener implements View.OnClickListener {
    public final CallHistoryNumberClickListener owner;
    public final ContactDetailModel contact;

    public CallHistoryPopupItemClickListener(CallHistoryNumberClickListener owner, ContactDetailModel contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        CallHistoryDetailActivity activity = owner.activity;
        Intent whatsapp = new Intent("android.intent.action.MAIN");
        whatsapp.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
        whatsapp.putExtra("jid", PhoneNumberUtils.stripSeparators(contact.number) + "@s.whatsapp.net");
        try {
            activity.startActivity(whatsapp);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
