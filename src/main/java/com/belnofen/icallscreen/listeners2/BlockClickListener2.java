/*
 * Positive action of the block confirmation dialog: marks the shared model as blocked, adds the
 * number to the block list and turns the row label into the unblock text in the blocked colour.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.belnofen.icallscreen.utils.Utils;

public final class BlockClickListener2 implements View.OnClickListener {
    public final BlockToggleClickListener3 holder;

    public BlockClickListener2(BlockToggleClickListener3 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // BlockToggleClickListener3 reads this flag on the next tap, so the same row then offers
        // Unblock.
        holder.model.isBlocked = true;
        Utils.addToBlocklist(holder.activity, holder.model.number);
        holder.textView.setText(holder.activity.getResources().getString(R.string.history_unblock_caller));
        holder.textView.setTextColor(holder.activity.getResources().getColor(R.color.history_blocked_color, null));
    }
}
