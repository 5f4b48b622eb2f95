/*
 * Contact row holder whose avatar, action button and three text views stay null after
 * construction; the adapter that inflates the row must assign them.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactViewHolder extends BaseViewHolder {
    public CircleImageView avatar;

    public ImageButton actionButton;

    public TextView primaryText;

    public TextView secondaryText;
    public TextView tertiaryText;

    public ContactViewHolder(View v) {
        super(v);
    }

}
