package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

/**
 * Holder with four image slots. The fields are filled by the code that creates it.
 */
public final class ThemeViewHolder3 extends BaseViewHolder {
    public ImageView imageFour;
    public ImageView imageOne;
    public ImageView imageThree;
    public ImageView imageTwo;

    public ThemeViewHolder3(View view) {
        super(view);
    }
}
