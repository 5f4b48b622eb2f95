/*
 * Lets the user choose which of the detail screen's pending contact entries to mail. With several
 * entries it shows a drop-down popup under the call record card, with one row per entry. Tapping a
 * row mails that entry, and long-pressing a row hands it to the copy handler. With one entry it
 * opens the mail app at once, and with none it does nothing.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.material.textview.MaterialTextView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class CallHistoryEmailClickListener implements View.OnClickListener {
    public final CallHistoryDetailActivity activity;

    public CallHistoryEmailClickListener(CallHistoryDetailActivity callHistoryDetailActivity) {
        this.activity = callHistoryDetailActivity;
    }

    @Override
    public void onClick(View view) {
        CallHistoryDetailActivity activity = this.activity;

        // For example, two entries build a two-row popup, while one entry skips to the direct mail
        // branch below.
        if (activity.pendingItems.size() > 1) {
            LayoutInflater inflater = (LayoutInflater) view.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_contact_list, null);

            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            boolean focusable = true;
            // The popup wraps its content, so it sizes itself to the rows; focusable lets it take
            // input focus.
            final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
            // A transparent ColorDrawable gives the window a background without drawing anything
            // over the rows.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The popup is shown before its rows are added, and the rows go into the already
            // attached layout.
            popupWindow.showAsDropDown(activity.callRecordCard);

            LinearLayout mainLayout = popupView.findViewById(R.id.linear_contactList);
            LinearLayout callDrawerMainLayout = popupView.findViewById(R.id.callDrawerMainLayout);

            // Clears any children the inflated layout already holds, so only the generated rows
            // remain.
            mainLayout.removeAllViews();
            // The drawer section of the popup layout is hidden because this list does not use it.
            callDrawerMainLayout.setVisibility(View.GONE);

            System.out.println("======= emaillist size -- " + activity.selectedItems.size());
            for (int i = 0; i < activity.pendingItems.size(); i++) {
                ContactDetailModel contact = (ContactDetailModel) activity.pendingItems.get(i);
                View contactListItem = activity.getLayoutInflater().inflate(R.layout.item_contact_small, null);
                mainLayout.addView(contactListItem);
                MaterialTextView contactNumberType = contactListItem.findViewById(R.id.tv_number_type);
                MaterialTextView contactNumber = contactListItem.findViewById(R.id.tv_contact_number);
                MaterialTextView accountType = contactListItem.findViewById(R.id.tv_account_type);
                View bottomView = contactListItem.findViewById(R.id.view_bottom);

                // The divider under the final row is hidden, so the list ends without one.
                if (i == activity.pendingItems.size() - 1) {
                    bottomView.setVisibility(View.GONE);
                }

                // Rows show the entry's type and its number field; the account label is not used
                // here.
                accountType.setVisibility(View.GONE);
                contactNumberType.setText(contact.type);
                contactNumber.setText(contact.number);

                // Each row gets its own listener bound to that entry, so a tap mails exactly the
                // tapped contact.
                contactListItem
                        .setOnClickListener(new MailContactClickListener(this, contact));

                // The long-press handler receives this listener, the entry and the constant 4.
                contactListItem.setOnLongClickListener(
                        new CopyNumberLongClickListener(this, contact, 4));
            }
        } else if (!activity.pendingItems.isEmpty()) {
            // Reached only with exactly one entry, which is mailed directly.
            Utils.openMailApp(activity, ((ContactDetailModel) activity.pendingItems.get(0)).number);
        }
    }
}
