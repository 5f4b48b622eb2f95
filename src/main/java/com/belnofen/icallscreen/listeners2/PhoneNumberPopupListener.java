/*
 * Opens the second-level number popup for ContactCallClickListener, dropping it below the area
 * tapped in the first popup. It lists one row per entry of the parent's activity.addressList,
 * showing the call icon, type and number. Tapping a row hands its model to PopupVideoCallListener,
 * and a long press hands it to CopyNumberLongClickListener.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class PhoneNumberPopupListener implements View.OnClickListener {
    public final ContactCallClickListener parent;
    /**
     * The view the popup drops down under. ContactCallClickListener passes the first popup's
     * wrong_response_layout.
     */
    public final LinearLayout anchor;

    public PhoneNumberPopupListener(ContactCallClickListener parent, LinearLayout anchor) {
        this.parent = parent;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {

        Context context = v.getContext();


        View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.history_number_popup, null);

        // A new popup is built on every click; true makes it focusable so it takes input while
        // shown.
        PopupWindow popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(anchor);

        ViewGroup multiLayout = popupView.findViewById(R.id.multiNumberList);

        LinearLayout wrongLayout = popupView.findViewById(R.id.wrong_response_layout);
        // INVISIBLE hides the wrong-response area in this popup but keeps its space.
        wrongLayout.setVisibility(View.INVISIBLE);

        // Clears any children the inflated layout brings, so only addressList rows appear.
        multiLayout.removeAllViews();

        // One row per entry of parent.activity.addressList.
        for (int i = 0; i < parent.activity.addressList.size(); i++) {

            ContactDetailModel contactDetailModel = (ContactDetailModel) parent.activity.addressList.get(i);
            View multiLayoutChild = parent.activity.getLayoutInflater().inflate(R.layout.history_number_row, null);
            multiLayout.addView(multiLayoutChild);

            TextView type = multiLayoutChild.findViewById(R.id.tvCallFrom);
            TextView number = multiLayoutChild.findViewById(R.id.tvCallNumber);

            AppCompatImageView icon = multiLayoutChild.findViewById(R.id.image);
            icon.setImageResource(R.drawable.history_call_icon);

            View audio = multiLayoutChild.findViewById(R.id.dividerLine);

            // Only the last row hides its divider. With three entries, rows 0 and 1 keep theirs
            // and row 2 does not.
            if (i == parent.activity.addressList.size() - 1) {
                audio.setVisibility(View.GONE);
            }
            type.setText(contactDetailModel.type);
            number.setText(contactDetailModel.number);

            // Each row's listener is bound to its own model, so a tap acts on that row's number.
            multiLayoutChild.setOnClickListener(new PopupVideoCallListener(this, contactDetailModel));

            // The third argument differs per caller in this package (8, 12 and 13); this popup
            // passes 12.
            multiLayoutChild.setOnLongClickListener(new CopyNumberLongClickListener(this, contactDetailModel, 12));

        }
    }
}
