/*
 * Sends an SMS to one number chosen from CallHistoryClickListener's popup. Each row gets its own
 * instance holding that row's contact, and a tap opens an sms: URI with ACTION_VIEW through the
 * owner's activity.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnofen.icallscreen.model.ContactDetailModel;

public final class SmsContactClickListener implements View.OnClickListener {

    public final CallHistoryClickListener owner;

    public final ContactDetailModel contact;

    public SmsContactClickListener(final CallHistoryClickListener owner, final ContactDetailModel contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.fromParts("sms", contact.number, null)));
    }
}
