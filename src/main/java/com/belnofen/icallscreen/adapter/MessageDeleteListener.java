/*
 * Deletes a saved quick-reply message when its delete control is tapped. Positions 0 to 3 hold the
 * default messages and only show a toast; any higher position is removed from the adapter's list,
 * the remaining list is stored in preferences and the list is redrawn.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.utils.SP_Helper;

public final class MessageDeleteListener implements View.OnClickListener {
    public final ContactAdapter host;
    public final int position;

    public MessageDeleteListener(ContactAdapter contactAdapter, int pos) {
        this.host = contactAdapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        if (position > 3) {
            host.items.remove(position);
            // The whole list is saved after removal, so the stored copy and the shown rows stay
            // the same.
            SP_Helper.putListString(host.context, "", host.items);
            host.notifyDataSetChanged();
        } else {
            Toast.makeText(host.context, "Can not edit or delete default message", Toast.LENGTH_SHORT).show();
        }
    }
}
