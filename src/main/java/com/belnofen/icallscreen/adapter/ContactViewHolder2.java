/*
 * Holds the views of a mode-0 contact row for ContactListAdapter2. The constructor only passes the
 * view up; ContactListAdapter2.onCreateViewHolder fills every field with findViewById right after
 * creating the holder.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactViewHolder2 extends BaseViewHolder {
    public ImageView badgeView;
    public ImageView callButton;
    public CircleImageView photo;
    public TextView nameView;
    public TextView numberView;
    public TextView initialView;
    public ImageView inviteButton;

    public ContactViewHolder2(View view) {
        super(view);
    }


}
