/*
 * Holds the views of one contact history row; ContactListAdapter.onCreateViewHolder assigns each
 * field right after the constructor, which only passes the view on.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class ContactItemHolder extends BaseViewHolder {
    public TextView titleText;
    public TextView nameText;
    public TextView subtitleText;
    public ImageView icon;
    public LinearLayout container;
    public View divider;

    public ContactItemHolder(final View view) {
        super(view);
    }
}
