/*
 * Row holder with an avatar, an icon and three text fields; the constructor assigns none of them,
 * so whoever creates it must look them up before binding.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactViewHolder3 extends BaseViewHolder {
    public CircleImageView avatarImage;
    public ImageView iconImage;
    public TextView nameText;
    public TextView numberText;
    public TextView subtitleText;

    public ContactViewHolder3(View view) {
        super(view);
    }
}
