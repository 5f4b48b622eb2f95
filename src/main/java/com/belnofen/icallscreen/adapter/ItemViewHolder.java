/*
 * Groups the view references of one adapter row. The constructor only hands the row view to
 * BaseViewHolder, so every field starts null and must be assigned by whoever creates the holder.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    public ImageView thumbnail;
    public ImageView premiumIcon;
    public TextView title;
    public ImageView badge;
    public LinearLayout container;
    public LinearLayout footer, secondaryLayout;
    public ImageView selected;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
