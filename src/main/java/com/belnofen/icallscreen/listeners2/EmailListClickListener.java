/*
 * Entries of activity.photoList are treated as mail addresses and read from each
 * ContactDetailModel's number field. Popup rows are anchored under messageCard. Each row hands its
 * model to MailClickListener on a tap and to CopyNumberLongClickListener with type 20 on a long
 * press.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

/**
 * Shows a popup of every photoList entry when there is more than one; a single entry goes straight
 * to the mail app. With no entries, a tap does nothing.
 */
public final class EmailListClickListener implements View.OnClickListener {
    public final ContactDetailActivity activity;

    public EmailListClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This local copy shadows the field; both refer to the same activity.
        ContactDetailActivity activity = this.activity;
        if (activity.photoList.size() > 1) {
            LayoutInflater inflater = (LayoutInflater) v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View popupView = inflater.inflate(R.layout.history_number_popup, null);

            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;

            // The true argument makes the popup focusable, so with the transparent background it
            // closes on an outside touch.
            PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.showAsDropDown(activity.messageCard);

            LinearLayout smsContainer = popupView.findViewById(R.id.sms_container);
            LinearLayout header = popupView.findViewById(R.id.header);

            smsContainer.removeAllViews();
            // GONE removes the header from the layout, so the first row sits at the top.
            header.setVisibility(View.GONE);

            System.out.println("======= emaillist size -- " + activity.addressList.size());

            for (int i = 0; i < activity.photoList.size(); i++) {
                ContactDetailModel model = (ContactDetailModel) activity.photoList.get(i);
                View itemView = activity.getLayoutInflater().inflate(R.layout.contact_detail_row, null);
                smsContainer.addView(itemView);

                TextView typeView = itemView.findViewById(R.id.type_view_af);
                TextView numberView = itemView.findViewById(R.id.number_view_ae);
                TextView mailView = itemView.findViewById(R.id.mail_view);
                View viewLine = itemView.findViewById(R.id.view_line);

                // Only the last row loses its divider; with three entries, i == 2 hides it.
                if (i == activity.photoList.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                }

                // contact_detail_row has a separate mail view that stays hidden here; the address
                // is shown in number_view_ae.
                mailView.setVisibility(View.GONE);
                typeView.setText(model.type);
                numberView.setText(model.number);

                itemView.setOnClickListener(new MailClickListener(this,model));
                // Type 20 has no case in CopyNumberLongClickListener, so its default branch casts
                // source back to this class and copies under the "email" label.
                itemView.setOnLongClickListener(new CopyNumberLongClickListener(this, model ,20));
            }

        } else if (!activity.photoList.isEmpty()) {
            // Here the size is exactly one, so index 0 is the only entry.
            Utils.openMailApp(activity, ((ContactDetailModel) activity.photoList.get(0)).number);
        }
    }
}
