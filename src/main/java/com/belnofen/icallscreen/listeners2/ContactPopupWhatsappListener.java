/*
 * Handles the WhatsApp video-call action on a contact detail screen, branching on how many numbers
 * the activity's addressList holds. No numbers gives a short toast. Several numbers show a popup
 * under smsLayout with one row per number, each wired to ContactWhatsappVideoCallListener for a
 * click and to CopyNumberLongClickListener for a long click. Exactly one number is resolved to a
 * display name, then to a WhatsApp VoIP data id, and a view intent is fired at that contacts row.
 * Failures end in the single toast.show at the bottom.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

import java.util.ArrayList;

public final class ContactPopupWhatsappListener implements View.OnClickListener {

    public final ContactDetailActivity activity;

    public final ArrayList contacts;

    public ContactPopupWhatsappListener(ContactDetailActivity contactDetailActivity, ArrayList arrayList) {
        this.activity = contactDetailActivity;
        this.contacts = arrayList;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        String noContactFound = "Number not found or can't accept video call!!!";
        String whatsAppNotInstalled = "Whatsapp not installed.";
        String noNumberFound = "No number found.";
        Toast toast;

        // Every branch that reaches the end assigns toast, and the final show relies on that.
        if (activity.addressList.isEmpty()) {
            toast = Toast.makeText(activity, noNumberFound, Toast.LENGTH_SHORT);
        }
        else if (activity.addressList.size() > 1) {
            LayoutInflater layoutInflater = (LayoutInflater) v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup_window, null);

            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            boolean focusable = true;

            final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The popup drops down beneath the activity's smsLayout.
            popupWindow.showAsDropDown(activity.smsLayout);

            LinearLayout recyclerView = popupView.findViewById(R.id.list);
            LinearLayout languageSelection = popupView.findViewById(R.id.languageSelection);

            // INVISIBLE hides the selection row while keeping its space.
            languageSelection.setVisibility(View.INVISIBLE);

            recyclerView.removeAllViews();

            int totalview = activity.addressList.size();
            // One row per entry of activity.addressList.
            for (int i = 0; i < activity.addressList.size(); i++) {
                ContactDetailModel model = (ContactDetailModel) activity.addressList.get(i);
                View view1 = activity.getLayoutInflater().inflate(R.layout.number_list, null);
                recyclerView.addView(view1);

                AppCompatTextView tvPhoneType = view1.findViewById(R.id.tvPhoneType);
                AppCompatTextView tvPhoneNumber = view1.findViewById(R.id.tvPhoneNumber);
                View itemDivider = view1.findViewById(R.id.itemDivider);

                // The last row drops its divider; with two numbers that is i == 1.
                if (i == activity.addressList.size() - 1) {
                    itemDivider.setVisibility(View.GONE);
                }
                tvPhoneType.setText(model.type);
                tvPhoneNumber.setText(model.number);

                view1.setOnClickListener(new ContactWhatsappVideoCallListener(ContactPopupWhatsappListener.this, model));

                // 11 is this caller's value for the third argument.
                view1.setOnLongClickListener(new CopyNumberLongClickListener(ContactPopupWhatsappListener.this, model, 11));
            }
            // Returns before the shared toast.show because toast is unassigned in this branch;
            // without the return, the method would not compile.
            return;
        }
        else {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            // Two lookups happen here: the first number becomes a display name, which
            // getWhatsappVoipCallId maps to an id; an id of 0 is treated as not found.
            int callId = activity.getWhatsappVoipCallId(activity.getDisplayNameByNumber(activity, ((ContactDetailModel) activity.addressList.get(0)).number));
            if (callId != 0) {
                intent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + callId), "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
                // Restricts the intent to com.whatsapp; if that package cannot handle it,
                // startActivity throws ActivityNotFoundException, which the catch below turns into
                // a toast.
                intent.setPackage("com.whatsapp");
                try {
                    activity.startActivity(intent);
                    // Returns so that no toast follows a successful launch.
                    return;
                }
                catch (ActivityNotFoundException unused) {
                    toast = Toast.makeText(activity, whatsAppNotInstalled, Toast.LENGTH_SHORT);
                }
            }

            else {
                toast = Toast.makeText(activity, noContactFound, Toast.LENGTH_LONG);
            }
        }
        toast.show();
    }
}
