/*
 * A tap on a call history entry passes that contact's phone number to the adapter's
 * CallActionListener.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

import com.belnofen.icallscreen.listeners.CallActionListener;
import com.belnofen.icallscreen.model.ContactHistoryBean;

public final class ContactCallClickListener implements View.OnClickListener {
    public final CallHistoryAdapter screen;
    public final ContactHistoryBean contact;

    public ContactCallClickListener(CallHistoryAdapter screen, ContactHistoryBean contact) {
        this.screen = screen;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        CallActionListener listener = screen.callback;
        // With no callback set, the tap does nothing.
        if (listener != null) {
            listener.onNumberSelected(contact.getPhoneNumber());
        }
    }
}
