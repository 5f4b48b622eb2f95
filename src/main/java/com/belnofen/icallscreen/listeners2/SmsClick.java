/*
 * Opens an SMS app for one contact number by firing ACTION_VIEW on an sms: URI. Uri.fromParts
 * encodes the number into that URI. The owner listener supplies the activity that starts the
 * intent.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnofen.icallscreen.model.ContactDetailModel;

public final class SmsClick implements View.OnClickListener {
    public final ContactDetailSmsClickListener owner;
    public final ContactDetailModel contact;

    public SmsClick(ContactDetailSmsClickListener contactDetailSmsClickObj, ContactDetailModel contactDetailObj) {
        this.owner = contactDetailSmsClickObj;
        this.contact = contactDetailObj;
    }

    public void onClick(View it) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.fromParts("sms", this.contact.number, null));
        owner.activity.startActivity(sendIntent);
    }
}
