/*
 * Holds public view references for a guide row: three image views, a root RelativeLayout, a title
 * and a thumbnail. None of them is set by the constructor; the code that builds the holder must
 * assign them.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class LegacyGuideViewHolder extends BaseViewHolder {
    public ImageView actionView;
    public ImageView checkView;
    public ImageView iconView;
    public RelativeLayout rootLayout;
    public TextView titleView;
    public ImageView thumbView;

    public LegacyGuideViewHolder(View view) {
        super(view);
    }
}
