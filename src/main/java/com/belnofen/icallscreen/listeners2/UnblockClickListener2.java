/*
 * Positive action of the unblock confirmation dialog: clears isBlocked on the shared model,
 * removes the number from the block list and resets the label to the block text in red. This
 * matches how updateContactDetails draws unblocked rows.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.graphics.Color;
import android.view.View;

import com.belnofen.icallscreen.utils.Utils;

public final class UnblockClickListener2 implements View.OnClickListener {
    public final BlockToggleClickListener3 holder;

    public UnblockClickListener2(BlockToggleClickListener3 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.model.isBlocked = false;
        Utils.deleteFromBlocklist(holder.activity, holder.model.number);
        holder.textView.setText(holder.activity.getResources().getString(R.string.block));
        holder.textView.setTextColor(Color.RED);
    }
}
