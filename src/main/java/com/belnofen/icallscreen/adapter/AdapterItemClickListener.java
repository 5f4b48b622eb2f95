/*
 * Forwards a click on one row to the listener held by the given ContactAdapter, passing the
 * position fixed when this object was built.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final ContactAdapter adapter;
    public final int position;

    public AdapterItemClickListener(ContactAdapter contactAdapter, int i) {
        this.adapter = contactAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}
