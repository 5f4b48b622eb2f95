/*
 * Chooses the SMS target from the contact's addressList. With several entries it shows a popup of
 * number rows under whatsappVideoText; each row starts an SMS through SmsNumberClickListener and
 * handles long press through CopyNumberLongClickListener. With one entry it opens messaging
 * directly, and with none it shows a toast.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class SmsChooserClickListener implements View.OnClickListener {

    public final ContactDetailActivity activity;

    public SmsChooserClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContactDetailActivity detailActivity = this.activity;
        int size = detailActivity.addressList.size();
        // Two or more entries need a choice; exactly one skips the popup.
        if (size > 1) {
            LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService("layout_inflater");
            view.getContext();
            // The true argument makes the popup focusable; the wrap-content sizes fit it to its
            // rows.
            PopupWindow popupWindow = new PopupWindow(layoutInflater.inflate(R.layout.history_number_popup, (ViewGroup) null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.showAsDropDown(detailActivity.whatsappVideoText);
            ViewGroup viewGroup = (LinearLayout) popupWindow.getContentView().findViewById(R.id.sms_container);
            ((LinearLayout) popupWindow.getContentView().findViewById(R.id.header)).setVisibility(View.GONE);
            // The container is emptied before rows are added, so it holds exactly one row per
            // entry.
            viewGroup.removeAllViews();
            int size2 = detailActivity.addressList.size();
            for (int i = 0; i < size2; i++) {
                ContactDetailModel contactDetailModel = (ContactDetailModel) detailActivity.addressList.get(i);
                View inflate = detailActivity.getLayoutInflater().inflate(R.layout.history_number_row, (ViewGroup) null);
                viewGroup.addView(inflate);
                TextView textView = (AppCompatTextView) inflate.findViewById(R.id.type_view);
                TextView textView2 = (AppCompatTextView) inflate.findViewById(R.id.number_view);
                View findViewById = inflate.findViewById(R.id.view_line);
                // Only the last row loses its divider: with three numbers, rows 0 and 1 keep their
                // lines and row 2 has none.
                if (i == size2 - 1) {
                    findViewById.setVisibility(View.GONE);
                }
                textView.setText(contactDetailModel.type);
                textView2.setText(contactDetailModel.number);
                // Each row's listeners hold this chooser, through which they reach the activity,
                // and that row's own model.
                inflate.setOnClickListener(new SmsNumberClickListener(this, contactDetailModel));
                inflate.setOnLongClickListener(new CopyNumberLongClickListener(this, contactDetailModel, 19));
            }
        } else if (!detailActivity.addressList.isEmpty()) {
            // Uri.fromParts with the "sms" scheme puts the single number into the URI, so the
            // messaging app opens addressed to it.
            detailActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.fromParts("sms", ((ContactDetailModel) detailActivity.addressList.get(0)).number, (String) null)));
        } else {
            Toast.makeText(detailActivity, "No number found!", Toast.LENGTH_SHORT).show();
        }
    }
}
