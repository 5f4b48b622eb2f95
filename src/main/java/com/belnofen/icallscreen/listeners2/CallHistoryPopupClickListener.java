/*
 * Handles a click on the call-history detail screen that leads to activity.openWhatsAppVideoCall.
 * With more than one entry in favouriteItems it builds a dropdown popup under smsLayout with one
 * row per entry, where a tap on a row goes through VideoCallClickListener and a long press copies
 * the number through CopyNumberLongClickListener. With one entry it tries that number directly. A
 * call starts only when Utils.getContactCallIdUsingNumber returns a non-null id.
 */
package com.belnofen.icallscreen.listeners2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

import com.belnofen.icallscreen.R;

public final class CallHistoryPopupClickListener implements View.OnClickListener {

    public final CallHistoryDetailActivity activity;

    public CallHistoryPopupClickListener(CallHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.favouriteItems.size() > 1) {
            LayoutInflater inflater = (LayoutInflater) v.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View popupView = inflater.inflate(R.layout.history_number_popup, null);

            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // A focusable popup takes key input and, with the transparent background set below, is
            // dismissed by a touch outside it.
            boolean focusable = true;

            PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            popupWindow.showAsDropDown(activity.smsLayout);

            LinearLayout smsContainer = popupView.findViewById(R.id.sms_container);
            LinearLayout iconGroup = popupView.findViewById(R.id.header);
            // INVISIBLE hides the header but keeps its space in the layout, unlike the GONE that
            // EmailListClickListener uses.
            iconGroup.setVisibility(View.INVISIBLE);

            // Clears any rows the inflated layout already contains before rows are added.
            smsContainer.removeAllViews();

            activity.favouriteItems.size();

            for (int i = 0; i < activity.detailViews.size(); i++) {
                ContactDetailModel model = (ContactDetailModel) activity.favouriteItems.get(i);
                boolean contains = activity.detailViews.contains(model.number);
                System.out.println("========= number --- " + contains);

                View itemView = activity.getLayoutInflater().inflate(R.layout.history_number_row, null);
                smsContainer.addView(itemView);

                TextView typeView = itemView.findViewById(R.id.type_view);
                TextView numberView = itemView.findViewById(R.id.number_view);
                AppCompatImageView iconView = itemView.findViewById(R.id.image);
                View viewLine = itemView.findViewById(R.id.view_line);

                // Only the last row hides its divider; with three rows, i == 2 hides it.
                if (i == activity.detailViews.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                }

                iconView.setImageResource(R.drawable.history_call_icon);
                typeView.setText(model.type);
                numberView.setText(model.number);

                // Type 0 tells CopyNumberLongClickListener to cast this listener back and use its
                // activity as the context.
                itemView.setOnClickListener(new VideoCallClickListener(this,model));
                itemView.setOnLongClickListener(new CopyNumberLongClickListener(this,model ,0));
            }

        } else {
            // Reached with zero or one entry; with zero, or when no call id is found for the
            // single number, the toast below is shown.
            if (!activity.favouriteItems.isEmpty()) {
                String number = ((ContactDetailModel) activity.favouriteItems.get(0)).number;
                Long callID = Utils.getContactCallIdUsingNumber(number,activity);
                if (callID != null) {

                    activity.openWhatsAppVideoCall(callID);
                    // Returning here skips the failure toast.
                    return;
                }
            }
            Toast.makeText(activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
        }
    }
}
