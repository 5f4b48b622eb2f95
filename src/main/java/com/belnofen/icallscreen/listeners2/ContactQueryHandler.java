/*
 * Receives the results of asynchronous contact queries made for the main screen and acts on them
 * by token. Queries started through this handler come back to onQueryComplete with their token. A
 * null or closed cursor shows a failure toast, and an empty cursor is closed and reported as
 * having no phone number. Cursors with rows that reach the token 2 or 5 branch are closed here
 * once they are read.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.MainActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class ContactQueryHandler extends AsyncQueryHandler {
    public final MainActivity activity;

    /**
     * Zero matches no case in onQueryComplete, so a query sent with this token gets no handling.
     */
    public static final int QUERY_TOKEN_DEFAULT = 0;

    public ContactQueryHandler(MainActivity activity, ContentResolver cr) {
        super(cr);
        this.activity = activity;
    }

    @Override
    public final void onQueryComplete(int token, Object cookie, Cursor c) {
        Toast toast;
        // Token 2 places a call and token 5 shows the matched number under the matched name.
        // Other tokens are ignored.
        switch (token) {
            case 2:
                if (c == null || c.isClosed()) {
                    toast = Toast.makeText(activity, "Something went wrong!!", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                if (c.moveToFirst()) {
                    String number = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");

                    // Prefer the super-primary number, else fall back to the first one
                    String primaryNumber = number;
                    int superPrimaryColIndex = c.getColumnIndex(ContactsContract.Data.IS_SUPER_PRIMARY);

                    // The loop checks the current row before moving, so row one is examined too.
                    // With rows "555 1234" (flag 0) and "555 9876" (flag 1) it calls "5559876";
                    // with no flagged row it calls "5551234".
                    while (true) {
                        int isPrimary = c.getInt(superPrimaryColIndex);
                        if (isPrimary == 1) {
                            primaryNumber = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                            break;
                        }
                        if (!c.moveToNext()) break;
                    }
                    // The cursor is closed before the call intent starts.
                    c.close();
                    Utils.Callintent(activity, primaryNumber);
                } else {
                    c.close();
                    toast = Toast.makeText(activity, "Contact has no phone number", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;

            case 5:
                if (c == null || c.isClosed()) {
                    toast = Toast.makeText(activity, "Something went wrong!!", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                if (c.moveToFirst()) {
                    // This branch reads only the first row and keeps the spaces in the number.
                    activity.keypadTab.messageButton.setText(c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    c.close();
                } else {
                    c.close();
                    toast = Toast.makeText(activity, "Contact has no phone number", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                break;

            default:
                return;
        }
    }
}
