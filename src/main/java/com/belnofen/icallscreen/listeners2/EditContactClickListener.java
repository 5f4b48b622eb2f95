package com.belnofen.icallscreen.listeners2;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;

/**
 * Opens the system contact editor for the contact shown on the call history detail screen.
 */
public final class EditContactClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public EditContactClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CallHistoryDetailActivity activity = this.activity;
        // The contact id string is parsed as an int and widened to long. For example, "42" is
        // appended as the URI's last path segment. An id that is missing or not a number shows the
        // toast.
        try {
            long longValue = (activity.contactHistory.getContactId() != null
                    ? Integer.valueOf(activity.contactHistory.getContactId()) : null).intValue();
            Intent intent = new Intent("android.intent.action.EDIT", ContactsContract.Contacts.CONTENT_URI);
            intent.setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, longValue));
            // Asks the editor to close after saving and return here, so the result arrives with
            // request code 5.
            intent.putExtra("finishActivityOnSaveCompleted", true);
            activity.startActivityForResult(intent, 5);
        } catch (Exception unused) {
            Toast.makeText(activity, "Oops there was a problem trying to open the contact :(", Toast.LENGTH_SHORT).show();
        }
    }
}
