/*
 * Opens the messaging app addressed to the number picked in SmsChooserClickListener's popup. The
 * intent starts from the contact detail activity held by the parent, and this listener does not
 * close the popup.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnofen.icallscreen.model.ContactDetailModel;

public final class SmsNumberClickListener implements View.OnClickListener {

    public final SmsChooserClickListener parent;
    public final ContactDetailModel model;

    public SmsNumberClickListener(SmsChooserClickListener parent, ContactDetailModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.fromParts("sms", model.number, (String) null)));
    }
}
