/*
 * Row holder wrapping an item view; its adContainer field starts null, since the constructor never
 * assigns it.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class AdViewHolder3 extends BaseViewHolder {
    public FrameLayout adContainer;

    public AdViewHolder3(View view) {
        super(view);
    }
}
