/*
 * Opens SMS for a contact, choosing the path by how many addresses the activity holds. With more
 * than one, it shows a dropdown popup under blockCard and fills it with one row per entry; a tap
 * on a row goes to SmsClick and a long press offers copying. With exactly one address, it starts a
 * VIEW intent for an sms: URI right away. With none, it shows a toast.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.model.ContactDetailModel;

import java.util.ArrayList;

public final class ContactDetailSmsClickListener implements View.OnClickListener {
    public final ContactDetailActivity activity;
    public final java.util.ArrayList items;

    public ContactDetailSmsClickListener(ContactDetailActivity contactDetailActivity, java.util.ArrayList arrayList) {
        this.activity = contactDetailActivity;
        this.items = arrayList;
    }

    @Override
    public final void onClick(View view) {
        ContactDetailActivity contactDetailActivity = this.activity;
        if (contactDetailActivity.addressList.size() > 1) {
            Context context = view.getContext();
            view.getContext();
            View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.layout_dropdown_options, (ViewGroup) null);
            // The final true makes the popup focusable, so it receives input while it is shown.
            PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.showAsDropDown(contactDetailActivity.blockCard);
            // The 'linear' block is hidden and 'parent' is emptied, so the popup shows only the
            // rows added in the loop below.
            LinearLayout linearLayout = inflate.findViewById(R.id.parent);
            ((LinearLayout) inflate.findViewById(R.id.linear)).setVisibility(View.GONE);
            linearLayout.removeAllViews();
            contactDetailActivity.addressList.size();

            // Row i reads addressList.get(i) while the bound comes from items, so items must be no
            // longer than addressList. Example: with three entries there are three rows, and only
            // the row at i == 2 hides its view3 divider.
            for (int i = 0; i < this.items.size(); i++) {
                ContactDetailModel itemDetailModel = (ContactDetailModel) contactDetailActivity.addressList.get(i);
                View inflate2 = contactDetailActivity.getLayoutInflater().inflate(R.layout.rv_contact_detail_dropdown_opt_item, (ViewGroup) null);
                linearLayout.addView(inflate2);
                TextView textView = (AppCompatTextView) inflate2.findViewById(R.id.scntopttitle);
                TextView textView2 = (AppCompatTextView) inflate2.findViewById(R.id.scntoptphnumber);
                View findViewById = inflate2.findViewById(R.id.view3);
                if (i == this.items.size() - 1) {
                    findViewById.setVisibility(View.GONE);
                }
                textView.setText(itemDetailModel.type);
                textView2.setText(itemDetailModel.number);
                // A tap sends to this row's entry through SmsClick; a long press goes to
                // CopyNumberLongClickListener with code 16, while the email rows built in
                // MultiCallbackHandler2 pass 17.
                inflate2.setOnClickListener(new SmsClick(this, itemDetailModel));
                inflate2.setOnLongClickListener(new CopyNumberLongClickListener(this, itemDetailModel, 16));
            }
        } else if (!contactDetailActivity.addressList.isEmpty()) {
            // With exactly one address, the sms scheme takes the number as its scheme-specific
            // part, and the app opens without showing a popup.
            contactDetailActivity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.fromParts("sms", ((ContactDetailModel) contactDetailActivity.addressList.get(0)).number, null)));
        } else {
            // An empty addressList ends here, so no intent is started without a number.
            Toast.makeText(contactDetailActivity, "No number found!", Toast.LENGTH_SHORT).show();
        }
    }

}
