/*
 * Holds the name TextView for one call row; CallListAdapter assigns nameText after inflating and
 * writes to it on bind.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class CallViewHolder extends BaseViewHolder {
    public TextView nameText;

    public CallViewHolder(View view) {
        super(view);
    }
}
