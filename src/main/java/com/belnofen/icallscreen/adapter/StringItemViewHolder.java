/*
 * Holds the view of a single-label row; NumberListAdapter fills label from tv_name after
 * inflating.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class StringItemViewHolder extends BaseViewHolder {
    public TextView label;

    public StringItemViewHolder(View itemView) {
        super(itemView);
    }
}
