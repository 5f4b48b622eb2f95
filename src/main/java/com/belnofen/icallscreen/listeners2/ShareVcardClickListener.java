/*
 * Looks up the selected contact's lookup key and shares that contact as a vCard through the system
 * chooser.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.observable.SelectionStrings;

public final class ShareVcardClickListener implements View.OnClickListener {

    public final ContactDetailActivity activity;

    public ShareVcardClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContactDetailActivity detailActivity = this.activity;
        String lookupKey = null;
        // The query fetches only the lookup column, filtered by the selected contact's ID.
        Cursor cursor = detailActivity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"lookup"}, SelectionStrings.appendNumber(detailActivity.selectedContact.getContactID(), "_id = "), null, null);
        if (cursor != null) {
            // Only the first row is read; a cursor with no rows leaves the key null.
            if (cursor.moveToFirst()) {
                lookupKey = cursor.getString(0);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        if (lookupKey == null) {
            // A missing key becomes empty, so the URI is still built and the share intent still
            // starts.
            lookupKey = "";
        }
        Uri contentUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/x-vcard");
        intent.putExtra("android.intent.extra.STREAM", contentUri);
        // The chooser has an empty title and lets the user pick the receiving app.
        detailActivity.startActivity(Intent.createChooser(intent, ""));
    }
}
