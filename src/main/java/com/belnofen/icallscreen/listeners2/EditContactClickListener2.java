/*
 * Opens the system contact editor for the contact detail screen's selected contact, expecting a
 * result under request code 5, and shows a toast if starting the editor throws.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.recent.SimpleContact;

public final class EditContactClickListener2 implements View.OnClickListener {
    public final ContactDetailActivity activity;

    public EditContactClickListener2(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SimpleContact contact = activity.selectedContact;
        // The id is boxed through Integer.valueOf, unboxed to an int and widened to long for
        // ContentUris.withAppendedId.
        long _id = (contact != null ? Integer.valueOf(contact.getContactID()) : null).intValue();
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT, ContactsContract.Contacts.CONTENT_URI);
            intent.setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, _id));
            // Asks the contacts editor to return here once the contact is saved, instead of
            // staying open.
            intent.putExtra("finishActivityOnSaveCompleted", true);
            activity.startActivityForResult(intent, 5);
        } catch (Exception e) {
            Toast.makeText(activity, "Oops there was a problem trying to open the contact :(", Toast.LENGTH_SHORT).show();
        }
    }
}
