/*
 * Declines the call at a fixed list position when its button is tapped, then reports that position
 * to the adapter's host as a CallActionListener2.
 */
package com.belnofen.icallscreen.adapter;

import android.app.Activity;
import android.telecom.Call;
import android.view.View;

import com.belnofen.icallscreen.listeners.CallActionListener2;
import com.belnofen.icallscreen.utils.CallManager;

public final class CallDeclineListener implements View.OnClickListener {
    public final CallListAdapter2 parent;
    public final int position;

    public CallDeclineListener(final CallListAdapter2 parent, final int position) {
        this.parent = parent;
        this.position = position;
    }

    public void onClick(final View view) {
        if (this.parent.items.size() > 0) {
            for (int i = 0; i < this.parent.items.size(); ++i) {
            }
        }
        // The position is captured at bind time, so the list must still hold that index at tap
        // time or get() throws IndexOutOfBoundsException.
        Call call = (Call) this.parent.items.get(this.position);
        // declining the call
        CallManager.declineCall((Activity) this.parent.context, call);
        // A null host just skips the callback; a non-null host must implement CallActionListener2
        // for the cast to succeed.
        CallActionListener2 listener = (CallActionListener2) parent.host;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
