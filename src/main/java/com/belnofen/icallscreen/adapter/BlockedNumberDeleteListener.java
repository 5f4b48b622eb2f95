/*
 * Handles the delete control on a blocked-number row of MultiViewAdapter. It removes the number at
 * the captured position through Utils, drops that item from the adapter's list and redraws the
 * whole list.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Context;
import android.view.View;

import com.belnofen.icallscreen.model.BlockedNumber;
import com.belnofen.icallscreen.utils.Utils;

public final class BlockedNumberDeleteListener implements View.OnClickListener {
    public final MultiViewAdapter screen;
    public final int position;

    public BlockedNumberDeleteListener(MultiViewAdapter screen, int position) {
        this.screen = screen;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MultiViewAdapter outer = screen;
        int pos = position;
        // s1 stays null when the list or the item is null, and that null is still passed to
        // deleteBlockedNumber.
        String s1 = null;
        if (outer.items != null) {
            BlockedNumber contactModelBean = (BlockedNumber) outer.items.get(pos);
            if (contactModelBean != null) {
                s1 = contactModelBean.getNumber();
            }
        }
        Utils.deleteBlockedNumber((Context) outer.host, s1);

        if (outer.items != null) {
            outer.items.remove(pos);
        }
        outer.notifyDataSetChanged();
    }
}
