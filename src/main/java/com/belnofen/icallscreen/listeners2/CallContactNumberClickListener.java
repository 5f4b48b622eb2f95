package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;

/**
 * Dials the number the contact detail screen was opened for (the single row shown when the
 * contact has no stored numbers).
 */
public final class CallContactNumberClickListener implements View.OnClickListener {
    public final ContactDetailActivity activity;

    public CallContactNumberClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContactDetailActivity.placeCall(this.activity, this.activity.contactNumber);
    }
}
