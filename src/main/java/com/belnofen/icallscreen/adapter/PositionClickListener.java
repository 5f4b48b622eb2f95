/*
 * Selects a color swatch: it saves the clicked index in SharedPreferences, tells the adapter's
 * CallActionListener2 host, then redraws the whole list so the check mark moves.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

import com.belnofen.icallscreen.listeners.CallActionListener2;
import com.belnofen.icallscreen.utils.SP_Helper;

public final class PositionClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final int position;

    public PositionClickListener(MultiViewAdapter multiViewAdapter, int i) {
        this.adapter = multiViewAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MultiViewAdapter multiViewAdapter  = adapter;
        SP_Helper.putIntValueInSharedpreference(MultiViewAdapter.context, SP_Helper.POSITION, position);
        ((CallActionListener2) multiViewAdapter.host).onItemClick(position);
        // A full refresh is used because both the old and the new selected rows must change, and
        // the old index is not kept here.
        multiViewAdapter.notifyDataSetChanged();
    }

}
