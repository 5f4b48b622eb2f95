/*
 * Holds the views of a theme category tile in KeypadCategoryAdapter: the category image plus
 * premium, download and selected overlay icons, all inside one container layout.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class CategoryImageViewHolder extends BaseViewHolder {
    public ImageView selectedIcon;
    public RelativeLayout container;
    public ImageView categoryImage;
    public ImageView premiumIcon;
    public ImageView downloadIcon;

    public CategoryImageViewHolder(View itemView) {
        super(itemView);
    }
}
