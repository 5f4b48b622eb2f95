/*
 * Opens a WhatsApp chat with the contact. It sends a MAIN intent aimed at the com.whatsapp
 * Conversation component, with a jid extra built from the contact's number. Both the raw and the
 * stripped number are logged before launch. If no activity matches, the ActivityNotFoundException
 * is caught and a toast says WhatsApp is not installed.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.model.ContactDetailModel;

public final class WhatsappOpenClickListener implements View.OnClickListener {

  public final ContactWhatsappListener activity;
  public final ContactDetailModel contact;

  public WhatsappOpenClickListener(ContactWhatsappListener activity, ContactDetailModel contact) {
    this.activity = activity;
    this.contact = contact;
  }

  @Override
  public void onClick(View view) {
    ContactWhatsappListener a = this.activity;
    Intent intent = new Intent("android.intent.action.MAIN");
    intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
    ContactDetailModel contact = this.contact;
    StringBuilder sb = new StringBuilder();
    sb.append(PhoneNumberUtils.stripSeparators(contact.number));
    sb.append("@s.whatsapp.net");
    intent.putExtra("jid", sb.toString());
    StringBuilder sb2 = new StringBuilder();
    sb2.append("onClick: ccc");
    sb2.append(contact.number);
    Log.e("TAG", sb2.toString());
    StringBuilder sb3 = new StringBuilder();
    sb3.append("onClick: ccc");
    sb3.append(PhoneNumberUtils.stripSeparators(contact.number));
    Log.e("TAG", sb3.toString());
    try {
      // The launch and the fallback toast both use the listener's activity field as their context.
      a.activity.startActivity(intent);
    } catch (ActivityNotFoundException unused) {
      Toast.makeText(a.activity, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
    }
  }
}
