/*
 * Opens the contact detail screen for one row of a ContactListAdapter2. It resolves the contact's
 * phone number through the adapter's static lookup by contact ID. It then packs the name, the
 * number, the ID and the SimpleContact itself into an Intent.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.recent.SimpleContact;

public final class ContactClickListener implements View.OnClickListener {
    public final ContactListAdapter2 adapter;
    public final int position;

    public ContactClickListener(ContactListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ContactListAdapter2 adapter = this.adapter;
        // activityOrList is cast to Activity here, so it must hold the hosting activity when a row
        // is clicked.
        Activity contactActivity = (Activity)adapter.activityOrList;
        int position = this.position;
        String phoneNumber = ContactListAdapter2.getPhoneNumber(contactActivity, String.valueOf(((SimpleContact)adapter.contacts.get(position)).getContactID()));
        SimpleContact contact = (SimpleContact) adapter.contacts.get(position);
        Intent contIntent = new Intent();
        // Extras are keyed by these exact strings; the receiving screen finds values only under
        // the same spelling.
        contIntent.putExtra("contactname", ((SimpleContact) adapter.contacts.get(position)).getName());
        contIntent.putExtra("contactnumber", phoneNumber);
        contIntent.putExtra("contectId", ((SimpleContact) adapter.contacts.get(position)).getContactID());
        contIntent.putExtra("MyClass", contact);
        contIntent.setClass((Activity)adapter.activityOrList, ContactDetailActivity.class);
        ((Activity)adapter.activityOrList).startActivity(contIntent);
    }
}
