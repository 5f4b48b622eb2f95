/*
 * Forwards a tap on a contact row to the adapter's CallActionListener with the number bound to
 * that row; a null listener makes the tap do nothing.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

import com.belnofen.icallscreen.listeners.CallActionListener;

public final class ContactItemClickListener implements View.OnClickListener {
    public final ContactListAdapter adapter;
    public final String key;

    public ContactItemClickListener(final ContactListAdapter adapter,final  String key) {
        this.adapter =adapter ;
        this.key =key ;
    }

    public void onClick(final View view) {
        // The listener is read at tap time, so one assigned after binding still receives the call.
        final CallActionListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onNumberSelected(this.key);
        }
    }
}
