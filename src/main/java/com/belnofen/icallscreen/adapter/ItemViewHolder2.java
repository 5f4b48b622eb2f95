/*
 * Holds one style row's views (container, preview, and lock, download, check and premium images),
 * which the adapter fills after inflating; the constructor only passes the view up.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class ItemViewHolder2 extends BaseViewHolder {
    public LinearLayout container;
    public ImageView lockIcon;
    public ImageView downloadIcon;
    public RelativeLayout lockLayout;
    public RelativeLayout adLayout;
    public ImageView checkIcon;
    public ImageView previewImage;
    public ImageView premiumBadge;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
