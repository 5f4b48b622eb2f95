/*
 * Handles the VoIP call button on the call history detail screen, choosing a path by how many
 * entries the activity's favouriteItems holds. With more than one, it shows a popup below
 * whatsAppCallLayout, one row per item. Each row starts the call for its number through
 * HistoryNumberWhatsAppClick and copies the number on a long press. With exactly one, it resolves
 * that number to a contact name and then to a contacts data row id, and opens that row. With none,
 * or when the id is 0, it shows a toast.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class HistoryWhatsAppButtonClick implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public HistoryWhatsAppButtonClick(CallHistoryDetailActivity callHistoryDetailActivityObj) {
        this.activity = callHistoryDetailActivityObj;
    }

    public void onClick(View it) {
        // For example, two entries lead to the popup, one entry to the direct call, and zero
        // entries to the final toast.
        if (activity.favouriteItems.size() > 1) {
            Context context = it.getContext();
            it.getContext();
            Object systemService = context.getSystemService("layout_inflater");
            View vv = ((LayoutInflater) systemService).inflate(R.layout.whatsapp_pop, null);

            PopupWindow mPopupWindow = new PopupWindow(vv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.showAsDropDown(this.activity.whatsAppCallLayout);
            LinearLayout llWhatsAppNumberContainer = vv.findViewById(R.id.llWhatsAppNumberContainer);
            LinearLayout callAllLayout = vv.findViewById(R.id.callMobileLayout);
            // INVISIBLE hides the extra row but, unlike GONE, keeps its space in the popup.
            callAllLayout.setVisibility(View.INVISIBLE);
            llWhatsAppNumberContainer.removeAllViews();

            this.activity.favouriteItems.size();

            // Rows are counted by detailViews but filled from favouriteItems at the same index, so
            // get(i) needs favouriteItems to hold at least detailViews.size() entries.
            for (int i = 0; i < this.activity.detailViews.size(); i++) {
                ContactDetailModel contact = (ContactDetailModel) this.activity.favouriteItems.get(i);

                View layout = this.activity.getLayoutInflater().inflate(R.layout.contact_detail_item, null);
                llWhatsAppNumberContainer.addView(layout);

                AppCompatTextView name = layout.findViewById(R.id.tvName);
                AppCompatTextView number = layout.findViewById(R.id.tvNumber);
                View view = layout.findViewById(R.id.viewBottom);

                // The divider is dropped on the last row as counted by detailViews.
                if (i == this.activity.detailViews.size() - 1) view.setVisibility(View.GONE);
                name.setText(contact.type);
                number.setText(contact.number);
                layout.setOnClickListener(new HistoryNumberWhatsAppClick(this, contact));
                layout.setOnLongClickListener(new CopyNumberLongClickListener(this, contact, 9));
            }
        } else if (!this.activity.favouriteItems.isEmpty()) {
            CallHistoryDetailActivity callHistoryDetailActivity = this.activity;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_VIEW);
            // Only the first entry is read, since this branch runs when favouriteItems holds
            // exactly one.
            int whatsappId = callHistoryDetailActivity.getWhatsAppCallId(callHistoryDetailActivity.getContactNameByNumber(callHistoryDetailActivity, ((ContactDetailModel) this.activity.favouriteItems.get(0)).number));

            if (whatsappId != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("content://com.android.contacts/data/");
                sb.append(whatsappId);
                sendIntent.setDataAndType(Uri.parse(sb.toString()), "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
                sendIntent.setPackage("com.whatsapp");
                callHistoryDetailActivity.startActivity(sendIntent);
                // Returning here skips the toast below once the call intent has been started.
                return;
            }
            Toast.makeText(callHistoryDetailActivity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
        } else {
            // With favouriteItems empty there is no number to look up.
            Toast.makeText(this.activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
        }
    }
}
