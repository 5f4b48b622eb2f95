/*
 * Holds the title, thumbnail and container views of one button preview row; the constructor only
 * passes the view on, so whoever creates it must assign the three fields.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class ButtonPreviewHolder extends BaseViewHolder {
    public TextView titleText;
    public ImageView thumbnail;
    public RelativeLayout container;

    public ButtonPreviewHolder(View view) {
        super(view);
    }
}
