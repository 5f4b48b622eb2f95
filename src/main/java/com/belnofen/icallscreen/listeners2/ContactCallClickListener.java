/*
 * Handles the call button on the contact detail screen, using the number list passed in at
 * construction. An empty list gives a toast. More than one number shows a drop-down under callCard
 * that offers only the multiple-dial choice, and tapping that choice opens a second popup through
 * PhoneNumberPopupListener. A single number goes straight to a call id lookup on
 * activity.contactNumber. The second popup lists activity.addressList rather than the list held
 * here.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;

public final class ContactCallClickListener implements View.OnClickListener {
    public final ContactDetailActivity activity;
    /**
     * Only the size of this list is read. It picks between the toast, the popup and the direct
     * call.
     */
    public final ArrayList numbers;

    public ContactCallClickListener(ContactDetailActivity contactDetailActivity, ArrayList arrayList) {
        this.activity = contactDetailActivity;
        this.numbers = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String message;

        if(numbers.isEmpty()){
            Toast.makeText(activity, "No number found.", Toast.LENGTH_SHORT).show();
        }else {
            if (numbers.size() > 1) {

                Context context = view.getContext();
                view.getContext();

                View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.history_number_popup, null);

                PopupWindow popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.showAsDropDown(activity.callCard);

                LinearLayout multiLayout = popupView.findViewById(R.id.multiNumberList);
                // No number rows appear in this first popup; numbers are listed only after the
                // multiple-dial area is tapped.
                multiLayout.setVisibility(View.GONE);

                LinearLayout wrongLayout = popupView.findViewById(R.id.wrong_response_layout);

                TextView singleDial = popupView.findViewById(R.id.singleDial);
                TextView multipleDial = popupView.findViewById(R.id.multipleDial);

                View dividerLine = popupView.findViewById(R.id.dividerLine);

                // Hiding the single-dial entry and the divider leaves multipleDial as the only
                // visible choice.
                dividerLine.setVisibility(View.GONE);
                singleDial.setVisibility(View.GONE);
                multipleDial.setVisibility(View.VISIBLE);

                // wrongLayout is passed as the anchor, so the number list drops down under the
                // area that was tapped.
                wrongLayout.setOnClickListener(new PhoneNumberPopupListener(this, wrongLayout));

            } else {

                message = "onClick:111111111 " + activity.contactNumber;
                Log.e("TAG", message);

                // A null number, or one of length 2 or less, gets the not-found toast. For
                // example, "123" passes the check and is looked up.
                if (activity.contactNumber != null && activity.contactNumber.length() > 2) {
                    // A null id from Utils leads to the same toast as a short number.
                    Long callID = Utils.getContactCallIdUsingNumber(activity.contactNumber, activity);
                    if (callID != null)
                        activity.openWhatsappVideoCall(callID);
                    else
                        Toast.makeText(activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();

            }
        }
    }
}
