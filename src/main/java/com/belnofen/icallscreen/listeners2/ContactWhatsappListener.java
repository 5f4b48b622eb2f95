/*
 * Opens a WhatsApp chat from a contact detail screen, branching on the size of the activity's
 * addressList. An empty list gives a short toast. More than one number shows a popup under
 * callLayout with one row per number; a click opens the chat through WhatsappOpenClickListener and
 * a long click copies through CopyNumberLongClickListener. A single number launches WhatsApp's
 * Conversation screen directly, using that number as the chat id.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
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

public final class ContactWhatsappListener implements View.OnClickListener {

    public final ContactDetailActivity activity;

    public final ArrayList contacts;

    public ContactWhatsappListener(ContactDetailActivity contactDetailActivity, ArrayList arrayList) {
        this.activity = contactDetailActivity;
        this.contacts = arrayList;
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        String whatsAppNotInstalled = "Whatsapp not installed.";
        String noNumberFound = "No number found.";

        if (activity.addressList.isEmpty()) {
            Toast.makeText(activity, noNumberFound, Toast.LENGTH_SHORT).show();
        }
        else if (activity.addressList.size() > 1) {
            Context context2 = view.getContext();
            Context context3 = view.getContext();
            LayoutInflater layoutInflater = (LayoutInflater) context2.getSystemService("layout_inflater");

            View popupView = layoutInflater.inflate(R.layout.popup_window, null);

            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            boolean focusable = true;

            final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The popup drops down beneath the activity's callLayout.
            popupWindow.showAsDropDown(activity.callLayout);

            LinearLayout recyclerView = popupView.findViewById(R.id.list);
            LinearLayout languageSelection = popupView.findViewById(R.id.languageSelection);

            // INVISIBLE hides the selection row but leaves its space.
            languageSelection.setVisibility(View.INVISIBLE);

            // Empties the freshly inflated list so that only the rows added below appear.
            recyclerView.removeAllViews();

            // One row per entry of activity.addressList.
            for (int i = 0; i < activity.addressList.size(); i++) {
                ContactDetailModel model = (ContactDetailModel) activity.addressList.get(i);
                // A null root discards the row's root layout params, so addView then gives the row
                // the list's default params.
                View view1 = activity.getLayoutInflater().inflate(R.layout.number_list, null);
                recyclerView.addView(view1);

                AppCompatTextView tvPhoneType = view1.findViewById(R.id.tvPhoneType);
                AppCompatTextView tvPhoneNumber = view1.findViewById(R.id.tvPhoneNumber);
                View itemDivider = view1.findViewById(R.id.itemDivider);

                // Only the last row loses its divider.
                if (i == activity.addressList.size() - 1) {
                    itemDivider.setVisibility(View.GONE);
                }

                tvPhoneType.setText(model.type);
                tvPhoneNumber.setText(model.number);

                view1.setOnClickListener(new WhatsappOpenClickListener(ContactWhatsappListener.this, model));

                // 10 is this caller's value for the third argument.
                view1.setOnLongClickListener(new CopyNumberLongClickListener(ContactWhatsappListener.this, model, 10));
            }
        }

        else {
            Log.e("TAG", "onClick: ddddddddd " + ((ContactDetailModel) activity.addressList.get(0)).number);
            Log.e("TAG", "onClick: dddddddddbbbb " + PhoneNumberUtils.stripSeparators(((ContactDetailModel) activity.addressList.get(0)).number));
            // An explicit component sends this intent only to WhatsApp's Conversation activity,
            // with the MAIN action.
            ComponentName componentName = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");

            intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(componentName);
            intent.putExtra("jid", PhoneNumberUtils.stripSeparators(((ContactDetailModel) activity.addressList.get(0)).number) + "@s.whatsapp.net");
            try {
                activity.startActivity(intent);
                return;
            }
            catch (Exception ignored) {
                Toast.makeText(activity, whatsAppNotInstalled, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
