/*
 * Handles the video-call action on a call-history detail screen. With more than one detailViews
 * entry, it shows a popup under contactInfoCard holding a single selectable row, whose click opens
 * the number list through CallHistoryPopupListener. With one entry or none, it looks up the
 * contact's call id by phone number and opens a WhatsApp video call, or shows a toast when the
 * lookup returns null.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.CallHistoryDetailActivity;
import com.belnofen.icallscreen.model.ContactHistoryBean;
import com.belnofen.icallscreen.utils.Utils;

public final class CallHistoryVideoCallListener implements View.OnClickListener {

    public final CallHistoryDetailActivity activity;

    /**
     * History entry whose phone number is used when no popup is shown.
     */
    public final ContactHistoryBean contact;

    public CallHistoryVideoCallListener(CallHistoryDetailActivity callHistoryDetailActivity, ContactHistoryBean contactHistoryBean) {
        this.activity = callHistoryDetailActivity;
        this.contact = contactHistoryBean;
    }

    @Override
    public void onClick(View view) {
        if (activity.detailViews.size() > 1) {
            LayoutInflater layoutInflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup_window, null);

            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // WRAP_CONTENT sizes the popup to its content, and true makes it focusable.
            PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.showAsDropDown(activity.contactInfoCard);

            LinearLayout recyclerView = popupView.findViewById(R.id.list);
            // This first popup hides the number list and shows only selectText, so the numbers
            // appear only after a second tap.
            recyclerView.setVisibility(View.GONE);
            LinearLayout languageSelection = popupView.findViewById(R.id.languageSelection);
            TextView defaulltText = popupView.findViewById(R.id.defaulltText);
            TextView selectText = popupView.findViewById(R.id.selectText);
            View itemDivider = popupView.findViewById(R.id.itemDivider);
            itemDivider.setVisibility(View.GONE);
            defaulltText.setVisibility(View.GONE);
            selectText.setVisibility(View.VISIBLE);
            // Passes this listener as parent so the second popup can reach the activity, and
            // languageSelection as the anchor it drops under.
            languageSelection.setOnClickListener(new CallHistoryPopupListener(this, languageSelection));
        }

        else {
            Long contactId = Utils.getContactCallIdUsingNumber(contact.getPhoneNumber(), activity);

            // A null id means the number was not matched, so no call is attempted.
            if (contactId != null) {
                activity.openWhatsAppVideoCall(contactId);
            }
            else {
                Toast.makeText(activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
