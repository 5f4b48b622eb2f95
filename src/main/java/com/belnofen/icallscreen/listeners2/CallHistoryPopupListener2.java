/*
 * Handles a click on the call button of CallHistoryDetailActivity. With more than one entry in
 * detailViews it shows a dropdown that lists each number with its type. A tap on a row calls it
 * through ContactCallClickListener2, a long press goes to CopyNumberLongClickListener, and the
 * Detail header opens a second, similar list through ContactPopupListener. With one entry or none
 * it starts the SIM choice screen for activity.phoneNumber, as CallStartListener does.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.content.Intent;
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
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.CallManager;

public final class CallHistoryPopupListener2 implements View.OnClickListener {
  public final   CallHistoryDetailActivity activity;
    public CallHistoryPopupListener2(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        System.out.println("======= size1 -- " + activity.detailViews.size());
        // Example: two detail entries open the popup, while a single entry skips it and goes
        // straight to the SIM choice screen.
        if (activity.detailViews.size() > 1) {
            LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view2 = layoutInflater.inflate(R.layout.popup_menu_moreoption, null, false);
            // The last argument makes the popup focusable, so a touch outside it dismisses it.
            PopupWindow popupWindow = new PopupWindow(view2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.showAsDropDown(activity.viewContactCard);
            LinearLayout linearLayout = view2.findViewById(R.id.parentdetaILLayout);
            LinearLayout preLayout = view2.findViewById(R.id.Detail);
            preLayout.setOnClickListener(new ContactPopupListener(this, preLayout));
            linearLayout.removeAllViews();
            activity.favouriteItems.size();

            // The number of rows follows detailViews, but each row's data comes from
            // favouriteItems.get(i), so favouriteItems must hold at least as many entries as
            // detailViews.
            for (int i = 0; i < activity.detailViews.size(); i++) {
                // When favouriteItems is empty, the toast fires once per pass, which is
                // detailViews.size() times, and no rows are added.
                if (activity.favouriteItems.isEmpty()) {
                    Toast.makeText(activity, "Something went wrong.", Toast.LENGTH_SHORT).show();
                } else {
                    ContactDetailModel callLog = (ContactDetailModel) activity.favouriteItems.get(i);
                    System.out.println("========= number --- " + activity.detailViews.contains(callLog.number));
                    View inflate2 = activity.getLayoutInflater().inflate(R.layout.popup_menu_item_layout, null, false);
                    linearLayout.addView(inflate2);
                    AppCompatTextView type = inflate2.findViewById(R.id.type);
                    AppCompatTextView number = inflate2.findViewById(R.id.number);
                    View divider = inflate2.findViewById(R.id.divider);
                    // Example: with three entries the rows are i = 0, 1 and 2, and only row 2
                    // hides its divider, so no line sits under the last item.
                    if (i == activity.detailViews.size() - 1) {
                        divider.setVisibility(View.GONE);
                    }
                    type.setText(callLog.type);
                    number.setText(callLog.number);
                    inflate2.setOnClickListener(new ContactCallClickListener2(this, callLog));
                    inflate2.setOnLongClickListener(new CopyNumberLongClickListener(this, callLog, 2));
                }
            }
        } else {
            if (CallManager.sCall == null) {
                activity.startActivity(new Intent(activity, SimDailog.class).putExtra("num", activity.phoneNumber).putExtra("checksim", true));
            } else {
                Toast.makeText(activity, "Another Call is Active", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
