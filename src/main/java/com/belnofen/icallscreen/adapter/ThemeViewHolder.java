/*
 * Recycler view holder for four thumbnail ImageViews and a title; the constructor leaves these
 * fields null for the caller to assign.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class ThemeViewHolder extends BaseViewHolder {
    public ImageView thumbnail1, thumbnail2, thumbnail3, thumbnail4;
    public TextView titleView;

    public ThemeViewHolder(View view) {
        super(view);
    }
}
