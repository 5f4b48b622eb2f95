/*
 * Holder for a title row with a divider; both fields stay null until the creating adapter assigns
 * them.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class LabelViewHolder extends BaseViewHolder {
    public TextView titleText;
    public View divider;

    public LabelViewHolder(View v) {
        super(v);
    }

}
