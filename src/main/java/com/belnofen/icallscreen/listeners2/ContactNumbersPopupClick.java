/*
 * Opens a second popup anchored on the row that was tapped in the call button's popup, listing the
 * same addressList entries. In this popup the extra row is hidden. Each row starts a VoIP call
 * through PopupWhatsAppCallClick instead of a phone call, and a long press copies the number. The
 * activity and the number list are read through the owner, the call-button listener.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.model.ContactDetailModel;

public final class ContactNumbersPopupClick implements View.OnClickListener {
    /**
     * Anchor for the popup; it is the row this listener was set on.
     */
    public final LinearLayout layout;
    public final ContactCallButtonClick owner;

    public ContactNumbersPopupClick(ContactCallButtonClick callButtonClick, LinearLayout linearLayout) {
        this.owner = callButtonClick;
        this.layout = linearLayout;
    }

    public void onClick(View it) {
        Context context = it.getContext();
        it.getContext();
        Object systemService = context.getSystemService("layout_inflater");
        View vv = ((LayoutInflater) systemService).inflate(R.layout.whatsapp_pop, null);
        PopupWindow mPopupWindow = new PopupWindow(vv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.showAsDropDown(this.layout);

        LinearLayout llWhatsAppNumberContainer = vv.findViewById(R.id.llWhatsAppNumberContainer);
        LinearLayout callAllLayout = vv.findViewById(R.id.callMobileLayout);
        // GONE removes the extra row from the layout, so it takes no space and cannot be tapped in
        // this popup.
        callAllLayout.setVisibility(View.GONE);
        llWhatsAppNumberContainer.removeAllViews();

        this.owner.activity.addressList.size();
        // One row per entry of the activity's address list
        View lastDivider = null;
        for (int i = 0; i < this.owner.activity.addressList.size(); i++) {
            ContactDetailModel contact = (ContactDetailModel) this.owner.activity.addressList.get(i);
            // The result is only printed; every entry gets a row, whether or not it is in numbers.
            boolean contains = this.owner.numbers.contains(contact.number);
            System.out.println("========= number --- " + contains);
            View layout = this.owner.activity.getLayoutInflater().inflate(R.layout.contact_detail_item, null);
            llWhatsAppNumberContainer.addView(layout);
            AppCompatTextView name = layout.findViewById(R.id.tvName);
            AppCompatTextView number = layout.findViewById(R.id.tvNumber);
            View view = layout.findViewById(R.id.viewBottom);

            // Only the latest row's divider is kept, so after the loop it points at the last row's
            // divider.
            lastDivider = view;

            name.setText(contact.type);
            number.setText(contact.number);
            // The row's own ContactDetailModel is passed on, so a tap acts on that number.
            layout.setOnClickListener(new PopupWhatsAppCallClick(this, contact));
            layout.setOnLongClickListener(new CopyNumberLongClickListener(this, contact, 14));
        }
        // With an empty addressList no row exists, lastDivider stays null, and nothing is hidden.
        if (lastDivider != null) lastDivider.setVisibility(View.GONE);
    }
}
