/*
 * Opens a blank new-contact screen from the contacts list, using the raw-contact type and an empty
 * phone extra, and shows a short toast if nothing can handle the request.
 */
package com.belnofen.icallscreen.incall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class AddRawContactClickListener implements View.OnClickListener {
    public final ContactsListController owner;

    public AddRawContactClickListener(ContactsListController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ContactsListController owner = this.owner;
        try {
            // No data URI is given here; the MIME type set on the next line is what picks the
            // target screen.
            Intent intent = new Intent("android.intent.action.INSERT");
            intent.setType("vnd.android.cursor.dir/raw_contact");
            intent.putExtra("phone", "");
            owner.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.activity, "No  such activity to do that.", Toast.LENGTH_SHORT).show();
        }
    }
}
