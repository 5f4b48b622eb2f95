/*
 * Shows a dropdown popup under the clicked row and fills it with one row per detailViews entry of
 * the activity reached through parent, each with a WhatsApp icon, a type and a number. Each row
 * gets its own listeners: a click starts a video call through ContactVideoCallListener, and a long
 * click goes to CopyNumberLongClickListener.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class CallHistoryPopupListener implements View.OnClickListener {

    /**
     * Listener whose popup holds the clicked row; its activity supplies both lists read below.
     */
    public final CallHistoryVideoCallListener parent;

    public final LinearLayout layout;

    public CallHistoryPopupListener(CallHistoryVideoCallListener callHistoryVideoCallListener, LinearLayout linearLayout) {
        this.parent = callHistoryVideoCallListener;
        this.layout = linearLayout;
    }

    @Override
    public void onClick(View view) {
        Context context2 = view.getContext();
        Context context3 = view.getContext();

        LayoutInflater layoutInflater = (LayoutInflater) context2.getSystemService("layout_inflater");

        View popupView = layoutInflater.inflate(R.layout.popup_window, null);

        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true;

        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(layout);

        LinearLayout recyclerView = popupView.findViewById(R.id.list);
        LinearLayout languageSelection = popupView.findViewById(R.id.languageSelection);

        // INVISIBLE rather than GONE, so the hidden selection row still keeps its space in the
        // layout.
        languageSelection.setVisibility(View.INVISIBLE);

        recyclerView.removeAllViews();
        int totalview = parent.activity.favouriteItems.size();
        // The row count follows detailViews.size(), while each index i also reads favouriteItems,
        // which must therefore hold at least as many ContactDetailModel items.
        for (int i = 0; i < parent.activity.detailViews.size(); i++) {
            ContactDetailModel model = (ContactDetailModel) parent.activity.favouriteItems.get(i);
            System.out.println("========= number --- " + parent.activity.detailViews.contains(model.number));
            // A null root drops the row's XML root layout params, so addView gives the row the
            // list's default params.
            View view1 = parent.activity.getLayoutInflater().inflate(R.layout.number_list, null);
            recyclerView.addView(view1);

            AppCompatTextView tvPhoneType = view1.findViewById(R.id.tvPhoneType);
            AppCompatTextView tvPhoneNumber = view1.findViewById(R.id.tvPhoneNumber);
            AppCompatImageView ivImage = view1.findViewById(R.id.image);

            ivImage.setImageResource(R.drawable.whatsapp_icon);

            View itemDivider = view1.findViewById(R.id.itemDivider);

            // Hides the divider only below the last row; with three rows that is i == 2.
            if (i == parent.activity.detailViews.size() - 1) {
                itemDivider.setVisibility(View.GONE);
            }
            tvPhoneType.setText(model.type);
            tvPhoneNumber.setText(model.number);

            view1.setOnClickListener(new ContactVideoCallListener(CallHistoryPopupListener.this, model));

            // The third argument differs per caller: 7 here, and 10 and 11 in the contact screens.
            view1.setOnLongClickListener(new CopyNumberLongClickListener(CallHistoryPopupListener.this, model, 7));
        }
    }
}
