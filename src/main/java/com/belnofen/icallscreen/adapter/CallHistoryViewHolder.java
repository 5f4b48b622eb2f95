/*
 * Holds the views of a call history row: a title, a subtitle and an icon, exposed as public fields
 * for the adapter to fill.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class CallHistoryViewHolder extends BaseViewHolder {
    public TextView subtitleView;
    public ImageView iconView;
    public TextView titleView;

    public CallHistoryViewHolder(View itemView) {
        super(itemView);
    }
}
