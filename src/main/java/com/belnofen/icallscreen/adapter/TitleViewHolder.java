/*
 * Holds a title and a count text view, looked up once in the constructor from title_view and
 * count, so binding code can set them without searching the layout again.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.TextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class TitleViewHolder extends BaseViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;


    public TitleViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title_view);
        subtitleView = view.findViewById(R.id.count);

    }
}
