/*
 * Calls the contact shown on the detail screen when clicked, passing the activity's contactNumber,
 * read at click time, to ContactDetailActivity.placeCall.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;

public final class DialContactClickListener implements View.OnClickListener {
    public final ContactDetailActivity activity;

    public DialContactClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        ContactDetailActivity.placeCall(this.activity, this.activity.contactNumber);
    }
}
