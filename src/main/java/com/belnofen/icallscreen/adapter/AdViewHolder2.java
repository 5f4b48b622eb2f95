/*
 * Holds an ad row's views: a frame for the ad plus two overlay layouts, filled in by whichever
 * code inflates the row.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class AdViewHolder2 extends BaseViewHolder {
    public FrameLayout adContainer;
    public RelativeLayout lockOverlay;
    public RelativeLayout premiumOverlay;

    public AdViewHolder2(View view) {
        super(view);
    }
}
