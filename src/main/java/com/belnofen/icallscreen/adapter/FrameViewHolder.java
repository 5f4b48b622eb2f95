/*
 * Recycler view holder with two RelativeLayouts and a FrameLayout; the constructor only passes the
 * view to BaseViewHolder, so callers assign these fields.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class FrameViewHolder extends BaseViewHolder {
    public RelativeLayout layoutOne;
    public RelativeLayout layoutTwo;
    public FrameLayout frame;
    public FrameViewHolder(View view) {
        super(view);
    }
}
