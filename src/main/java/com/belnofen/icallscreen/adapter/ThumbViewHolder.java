/*
 * Recycler view holder with image, badge and label views, all left null by the constructor for the
 * adapter to assign.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class ThumbViewHolder extends BaseViewHolder {
    public ImageView badge;
    public ImageView image;
    public TextView label;

    public ThumbViewHolder(View itemView) {
        super(itemView);
    }
}
