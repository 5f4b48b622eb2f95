/*
 * Delete button on a recent-contact row: it removes that entry from the adapter's list, saves the
 * whole list under the Paper key "recents", and then tells the host through DataChangeListener.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

import io.paperdb.Paper;

public final class RecentRemoveListener implements View.OnClickListener{

    public final CallListAdapter2 adapter;
    public final ContactViewHolder holder;

    public RecentRemoveListener(CallListAdapter2 adapter, ContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        BaseViewHolder recyclerViewHolder = holder;
        // Skips the removal when the row has no position (-1) or is past the end of the list.
        if (recyclerViewHolder.getAdapterPosition() >= 0 && recyclerViewHolder.getAdapterPosition() < adapter.items.size()) {
            adapter.items.remove(recyclerViewHolder.getAdapterPosition());
            Paper.book().write("recents", adapter.items);
            // host must be a DataChangeListener, as the recent-contacts constructor sets it; any
            // other host makes this cast throw.
            DataChangeListener dataChangeListener = (DataChangeListener)adapter.host;
            recyclerViewHolder.getAdapterPosition();
            dataChangeListener.onDataChanged();
        }
    }
}
