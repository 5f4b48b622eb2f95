/*
 * Handles the call button on the contact detail screen. When the contact has more than one number,
 * it shows a drop-down popup under the activity's callLayout with one row per entry of the
 * activity's addressList. Tapping a row places a call to that number, and a long press goes to a
 * copy listener. With one number or none, it opens the SIM chooser activity for the activity's
 * contactNumber, unless CallManager already holds a call. Row listeners keep this object as their
 * owner so they can reach the activity and the number list.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.activity.SimDailog;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.CallManager;

import java.util.ArrayList;

public final class ContactCallButtonClick implements View.OnClickListener {

    public final ContactDetailActivity activity;
    /**
     * Numbers of the contact. Here only its size picks the branch, and each row uses it in a
     * contains check whose result is only printed.
     */
    public final ArrayList numbers;

    public ContactCallButtonClick(ContactDetailActivity contactDetailActivity, ArrayList numbers) {
        this.activity = contactDetailActivity;
        this.numbers = numbers;
    }

    public void onClick(View it) {
        // A size of 2 or more shows the popup; a size of 0 or 1 goes straight to the single-number
        // path below.
        if (this.numbers.size() > 1) {
            Context context = it.getContext();
            it.getContext();
            Object systemService = context.getSystemService("layout_inflater");
            View vv = ((LayoutInflater) systemService).inflate(R.layout.whatsapp_pop, null);

            // WRAP_CONTENT on both sides sizes the popup to its rows, and focusable true lets it
            // take focus while shown.
            PopupWindow mPopupWindow = new PopupWindow(vv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.showAsDropDown(this.activity.callLayout);

            LinearLayout llWhatsAppNumberContainer = vv.findViewById(R.id.llWhatsAppNumberContainer);
            LinearLayout callAllLayout = vv.findViewById(R.id.callMobileLayout);

            // The extra row in this popup opens a second popup anchored on itself, which lists the
            // same entries with different row actions.
            callAllLayout.setOnClickListener(new ContactNumbersPopupClick(this, callAllLayout));

            // Clears the container so that it holds only the rows the loop adds.
            llWhatsAppNumberContainer.removeAllViews();
            this.activity.addressList.size();

            for (int i = 0; i < this.activity.addressList.size(); i++) {
                ContactDetailModel contact = (ContactDetailModel) this.activity.addressList.get(i);
                boolean contains = this.numbers.contains(contact.number);
                System.out.println("========= number --- " + contains);
                View layout = this.activity.getLayoutInflater().inflate(R.layout.contact_detail_item, null);
                llWhatsAppNumberContainer.addView(layout);

                AppCompatTextView name = layout.findViewById(R.id.tvName);
                AppCompatTextView number = layout.findViewById(R.id.tvNumber);
                View view = layout.findViewById(R.id.viewBottom);

                // Hides the divider under the last row only; for example, with three entries only
                // row index 2 loses it.
                if (i == this.activity.addressList.size() - 1) view.setVisibility(View.GONE);
                name.setText(contact.type);
                number.setText(contact.number);

                // A tap calls the row's number; the row's ContactDetailModel is held by the
                // listener, not by the loop index.
                layout.setOnClickListener(new ContactNumberCallClick(this, contact));
                layout.setOnLongClickListener(new CopyNumberLongClickListener(this, contact, 15));
            }
        } else {
            // A non-null CallManager.sCall means a call is in progress, so no second call is
            // started and a toast is shown instead.
            if (CallManager.sCall == null) {
                Intent newCallIntent = new Intent(this.activity, SimDailog.class);
                // The chooser gets the activity's contactNumber, not an entry of numbers, along
                // with checksim set to true.
                newCallIntent.putExtra("num", this.activity.contactNumber).putExtra("checksim", true);
                this.activity.startActivity(newCallIntent);
            } else {
                Toast.makeText(this.activity, "Another Call is Active", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
