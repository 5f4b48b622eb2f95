/*
 * Shares the saved contact behind the history screen's phoneNumber as a vCard. The number is
 * mapped to a contact id and then to a lookup key. The key is appended to the contacts vCard URI,
 * which is sent through an ACTION_SEND chooser. A negative id or an empty lookup key ends in a
 * "Contact not saved." toast.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class ShareVcardClick implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public ShareVcardClick(CallHistoryDetailActivity callHistoryDetailActivity) {
        this.activity = callHistoryDetailActivity;
    }

    public void onClick(View it) {
        CallHistoryDetailActivity callHistoryDetailActivity = this.activity;
        int contactId = Utils.getContactIdUsingNumber(callHistoryDetailActivity.phoneNumber, callHistoryDetailActivity);
        // An id of -1 or below means no saved contact matches the number.
        if (contactId > -1) {
            String lookupKey = Utils.getLookupKey(callHistoryDetailActivity, contactId);
            // matches("") is true only for an empty string, so any non-empty key goes on to
            // sharing.
            if (!lookupKey.matches("")) {
                Uri lookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/x-vcard");
                // The vCard URI goes in EXTRA_STREAM, so the receiving app reads the card from the
                // contacts provider.
                shareIntent.putExtra(Intent.EXTRA_STREAM, lookupUri);
                callHistoryDetailActivity.startActivity(Intent.createChooser(shareIntent, ""));
                return;
            }
        }

        Toast.makeText(callHistoryDetailActivity, "Contact not saved.", Toast.LENGTH_SHORT).show();
    }
}
