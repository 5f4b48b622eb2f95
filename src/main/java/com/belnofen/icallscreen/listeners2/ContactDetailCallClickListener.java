/*
 * Handles the call button on the contact detail screen, driven by the activity's addressList of
 * ContactDetailModel entries. No entries shows a toast. One entry looks up a call id for its
 * number and passes it to activity.openWhatsappVideoCall. Several entries open a focusable
 * drop-down below emailLayout with one row per entry. Tapping a row goes through
 * ContactNumberClickListener, which repeats the single-entry lookup for that row's number, and a
 * long press goes to CopyNumberLongClickListener.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

import java.util.ArrayList;

public final class ContactDetailCallClickListener implements View.OnClickListener {
    public final ContactDetailActivity activity;
    /**
     * Read only by the membership print in the row loop; addressList drives every branch.
     */
    public final ArrayList numbers;

    public ContactDetailCallClickListener(ContactDetailActivity contactDetailActivity, ArrayList arrayList) {
        this.activity = contactDetailActivity;
        this.numbers = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String message;

        ArrayList addressList = activity.addressList;
        // Logs the whole address list at error level on every click.
        message = "onClick: " + addressList;
        Log.e("TAG", message);

        if (activity.addressList.isEmpty()) {

            Toast.makeText(activity, "No number found.", Toast.LENGTH_SHORT).show();

        } else {

            // Two or more entries take the popup path; exactly one entry takes the direct lookup
            // in the else branch.
            if (activity.addressList.size() > 1) {
                Context context = view.getContext();
                view.getContext();

                View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.history_number_popup, null);

                PopupWindow popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.showAsDropDown(activity.emailLayout);

                ViewGroup multiLayout = popupView.findViewById(R.id.multiNumberList);

                LinearLayout wrongLayout = popupView.findViewById(R.id.wrong_response_layout);
                // INVISIBLE hides the shared wrong-response area while keeping its space in the
                // layout.
                wrongLayout.setVisibility(View.INVISIBLE);

                // Clears any children the inflated layout brings before rows are added.
                multiLayout.removeAllViews();

                // One row per entry of activity.addressList.
                for (int i = 0; i < activity.addressList.size(); i++) {

                    ContactDetailModel contactDetailModel = (ContactDetailModel) activity.addressList.get(i);
                    // Prints whether this row's number also appears in numbers. It has no effect
                    // on the row.
                    String message2 = "========= number --- " + numbers.contains(contactDetailModel.number);

                    System.out.println(message2);
                    View multiLayoutChild = activity.getLayoutInflater().inflate(R.layout.history_number_row, null);
                    multiLayout.addView(multiLayoutChild);

                    TextView type = multiLayoutChild.findViewById(R.id.tvCallFrom);
                    TextView number = multiLayoutChild.findViewById(R.id.tvCallNumber);

                    AppCompatImageView icon = multiLayoutChild.findViewById(R.id.image);
                    // Sets each row's image to the call icon.
                    icon.setImageResource(R.drawable.history_call_icon);

                    View audio = multiLayoutChild.findViewById(R.id.dividerLine);

                    // Only the last row hides its divider. With two entries, row 0 keeps it and
                    // row 1 does not.
                    if (i == activity.addressList.size() - 1) {
                        audio.setVisibility(View.GONE);
                    }
                    type.setText(contactDetailModel.type);
                    number.setText(contactDetailModel.number);

                    // Each row gets its own listener bound to its model, so a tap looks up that
                    // row's number and not the first entry's.
                    multiLayoutChild.setOnClickListener(new ContactNumberClickListener(this, contactDetailModel));

                    // The constant 13 goes to the long-press listener with this listener and the
                    // row's model.
                    multiLayoutChild.setOnLongClickListener(new CopyNumberLongClickListener(this, contactDetailModel, 13));
                }
            } else {

                // With exactly one entry, index 0 is that entry. A null call id from Utils shows
                // the toast and nothing is launched.
                String number = ((ContactDetailModel) activity.addressList.get(0)).number;
                Long callID = Utils.getContactCallIdUsingNumber(number, activity);
                if (callID != null)
                    activity.openWhatsappVideoCall(callID);
                else
                    Toast.makeText(activity, "Number not found or can't accept video call!!!", Toast.LENGTH_LONG).show();

            }
        }
    }
}
