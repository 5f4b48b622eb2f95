/*
 * Toggles the block state of the history screen's phone number on each click, asking Utils for the
 * current state and then changing the label text and colour to offer the opposite action.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class BlockToggleClickListener4 implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public BlockToggleClickListener4(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The state is read through Utils.isBlocked on every click instead of being kept in this
        // listener.
        if (Utils.isBlocked(activity, activity.phoneNumber)) {
            Utils.deleteFromBlocklist(activity, activity.phoneNumber);
            activity.blockText.setText("Block this Caller");
            activity.blockText.setTextColor(activity.getResources().getColor(R.color.history_block_color));
        } else {
            Utils.addToBlocklist(activity, activity.phoneNumber);
            activity.blockText.setText("Unblock this Caller");
            activity.blockText.setTextColor(activity.getResources().getColor(R.color.history_unblock_color));
        }
    }
}
