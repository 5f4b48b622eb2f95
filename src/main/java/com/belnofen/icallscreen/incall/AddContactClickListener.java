/*
 * Opens the system's new-contact screen with the dialpad's current number filled in, and shows a
 * short toast if no app on the device can handle that request.
 */
package com.belnofen.icallscreen.incall;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

public final class AddContactClickListener implements View.OnClickListener {
    public final DialpadController host;

    public AddContactClickListener(DialpadController host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The number is read when the button is clicked, not when the listener is built, so it
        // matches whatever the field shows at that moment.
        DialpadController host = this.host;
        String number = host.numberField.getText().toString();
        Context context = host.activity;
        try {
            Intent intent = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra("phone", number);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Add contact is not support please try default contact book to add new contact", Toast.LENGTH_SHORT).show();
        }
    }
}
