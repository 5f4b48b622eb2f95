/*
 * Color swatch row for MultiViewAdapter; the adapter fills both image fields after inflation,
 * since the constructor leaves them null.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class ColorViewHolder extends BaseViewHolder {
    public ImageView colorView;

    public ImageView selectedIcon;

    public ColorViewHolder(View v) {
        super(v);
    }

}
