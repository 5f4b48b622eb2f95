/*
 * Edit control for a quick-reply message: for positions above 3 it passes the position to the
 * adapter's item-click listener, while positions 0 to 3 are default messages and only show a
 * toast.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.Toast;

public final class MessageRemoveListener implements View.OnClickListener {
    public final ContactAdapter host;
    public final int position;

    public MessageRemoveListener(ContactAdapter contactAdapter, int pos) {
        host = contactAdapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        if (position > 3) {
            host.listener.onItemClick(position);
        } else {
            Toast.makeText(host.context, "Can not edit or delete default message", Toast.LENGTH_SHORT).show();
        }
    }
}
