/*
 * A RecyclerView row holder for an ad slot; its adContainer frame field is public and is never
 * assigned by the constructor.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class AdViewHolder extends BaseViewHolder {
    public FrameLayout adContainer;
    public AdViewHolder(View view) {
        super(view);
    }
}
