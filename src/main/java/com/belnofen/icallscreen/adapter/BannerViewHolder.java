/*
 * Holds the views of an ad banner row; KeypadCategoryAdapter inflates item_ad_banner and fills
 * these three public fields after construction.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class BannerViewHolder extends BaseViewHolder {
    public RelativeLayout adLayout;
    public RelativeLayout placeholderLayout;
    public FrameLayout adContainer;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
