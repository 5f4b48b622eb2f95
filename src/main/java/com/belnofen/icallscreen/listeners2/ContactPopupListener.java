/*
 * Shows a second dropdown of the same numbers, opened from the Detail header of the
 * CallHistoryPopupListener2 popup and anchored under that header. Rows are built as in the first
 * popup, but here a tap starts a WhatsApp call through CallHistoryContactClickListener. The long
 * press uses CopyNumberLongClickListener with 1 in place of 2. The data comes from the detail
 * activity, which this listener reaches through owner.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class ContactPopupListener implements View.OnClickListener {
    public final CallHistoryPopupListener2 owner;
    public final LinearLayout layout;

    public ContactPopupListener(CallHistoryPopupListener2 owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        LinearLayout linearLayout;

            LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view2 = layoutInflater.inflate(R.layout.popup_menu_moreoption, null, false);
            PopupWindow popupWindow = new PopupWindow(view2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // layout is the Detail header this listener was attached to, so the new list drops
            // down directly below it.
            popupWindow.showAsDropDown(layout);
            linearLayout = view2.findViewById(R.id.parentdetaILLayout);
            // Hiding the Detail header leaves only the number rows in this popup.
            view2.findViewById(R.id.Detail).setVisibility(View.GONE);
            linearLayout.removeAllViews();
            owner.activity.favouriteItems.size();

            // As in the first popup, the loop runs detailViews.size() times while reading
            // favouriteItems.get(i), so favouriteItems needs at least that many entries. When
            // favouriteItems is empty, the toast repeats once per pass.
            for (int i = 0; i < owner.activity.detailViews.size(); i++) {
                if (owner.activity.favouriteItems.isEmpty()) {
                    Toast.makeText(owner.activity, "Something went wrong.", Toast.LENGTH_SHORT).show();
                } else {
                    ContactDetailModel callLog = (ContactDetailModel) owner.activity.favouriteItems.get(i);
                    System.out.println("========= number --- " + owner.activity.detailViews.contains(callLog.number));
                    View inflate2 = owner.activity.getLayoutInflater().inflate(R.layout.popup_menu_item_layout, null, false);
                    linearLayout.addView(inflate2);
                    AppCompatTextView type = inflate2.findViewById(R.id.type);
                    AppCompatTextView number = inflate2.findViewById(R.id.number);
                    View divider = inflate2.findViewById(R.id.divider);
                    // Example: two entries give rows 0 and 1, and only row 1 loses its divider.
                    if (i == owner.activity.detailViews.size() - 1) {
                        divider.setVisibility(View.GONE);
                    }
                    type.setText(callLog.type);
                    number.setText(callLog.number);
                    inflate2.setOnClickListener(new CallHistoryContactClickListener(this, callLog));
                    inflate2.setOnLongClickListener(new CopyNumberLongClickListener(this, callLog, 1));
                }
            }

    }
}
