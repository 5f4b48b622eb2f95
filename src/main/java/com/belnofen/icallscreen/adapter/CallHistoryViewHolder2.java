package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.recycler.BaseViewHolder;

/**
 * One call history row; the last row can also show the load-more footer button.
 */
public final class CallHistoryViewHolder2 extends BaseViewHolder {
    public final TextView nameText;
    public final TextView numberText;
    public final LinearLayout footerLayout;
    public final MaterialButton footerButton;
    public final TextView timeText;
    public final ImageView deleteIcon;
    public final ImageView detailButton;
    public final ImageView avatarView;
    // shown outside edit mode, together with the detail button
    public final View normalModeView;
    // shown in edit mode, together with the delete icon
    public final View editModeView;

    public CallHistoryViewHolder2(View view) {
        super(view);
        nameText = view.findViewById(R.id.contact_name);
        numberText = view.findViewById(R.id.contact_number);
        avatarView = view.findViewById(R.id.user_avatar);
        detailButton = view.findViewById(R.id.call_type_icon);
        footerLayout = view.findViewById(R.id.footer_layout);
        timeText = view.findViewById(R.id.contact_time);
        footerButton = view.findViewById(R.id.buttonLoadMore);
        normalModeView = view.findViewById(R.id.call_duration);
        editModeView = view.findViewById(R.id.call_actions);
        // This view is the delete control, visible only in edit mode.
        deleteIcon = view.findViewById(R.id.call_button_d1);
    }
}
