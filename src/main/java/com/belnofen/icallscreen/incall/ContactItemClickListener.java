package com.belnofen.icallscreen.incall;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

import com.belnofen.icallscreen.activity.MainActivity;

/**
 * Row tap in the keypad's contact search list (kind 0, target a DialpadController): looks up the
 * tapped contact's phone rows by lookup key; the query handler then calls its number.
 */
public final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ContactItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialpadController host = (DialpadController) target;
        Cursor cursor = host.contactAdapter.getCursor();
        // Column 1 of the search loader's projection is the lookup key; token 2 places the call.
        if (cursor != null && cursor.moveToPosition(position)) {
            ((MainActivity) host.activity).queryHandler.startQuery(2, null,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "lookup=?",
                    new String[]{cursor.getString(1)}, null);
        }
    }
}
