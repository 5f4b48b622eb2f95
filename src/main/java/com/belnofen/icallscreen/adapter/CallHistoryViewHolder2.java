package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.recycler.BaseViewHolder;

/**
 * One call history row; the last row can also show the load-more footer button. Field names do not
 * follow the view ids: actionView holds the contact name, infoText the second line, infoText2 the
 * time, and infoText3 the avatar image.
 */
public final class CallHistoryViewHolder2 extends BaseViewHolder {
    public final TextView actionView;
    public final TextView infoText;
    public final LinearLayout footerLayout;
    public final MaterialButton footerButton;
    public final TextView infoText2;
    public final ImageView userAvatar;
    public final ImageView detailButton;
    public final ImageView infoText3;
    // shown outside edit mode, together with the detail button
    public final View normalModeView;
    // shown in edit mode, together with the delete icon
    public final View editModeView;

    public CallHistoryViewHolder2(View view) {
        super(view);
        actionView = view.findViewById(R.id.contact_name);
        infoText = view.findViewById(R.id.contact_number);
        infoText3 = view.findViewById(R.id.user_avatar);
        detailButton = view.findViewById(R.id.call_type_icon);
        footerLayout = view.findViewById(R.id.footer_layout);
        infoText2 = view.findViewById(R.id.contact_time);
        footerButton = view.findViewById(R.id.buttonLoadMore);
        normalModeView = view.findViewById(R.id.call_duration);
        editModeView = view.findViewById(R.id.call_actions);
        // This view is the delete control, visible only in edit mode.
        userAvatar = view.findViewById(R.id.call_button_d1);
    }
}
