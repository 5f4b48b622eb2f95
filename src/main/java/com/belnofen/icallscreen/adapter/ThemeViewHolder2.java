/*
 * Holds a row's name label and icon; both fields start null because the constructor only passes
 * the view to the base holder, and they are assigned by the adapter that inflates the row.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class ThemeViewHolder2 extends BaseViewHolder {
    public TextView nameText;
    public ImageView iconView;

    public ThemeViewHolder2(View view) {
        super(view);
    }
}
