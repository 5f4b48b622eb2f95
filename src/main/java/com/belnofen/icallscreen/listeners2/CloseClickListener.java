/*
 * Finishes the contact detail screen on a click, returning to whatever activity lies below it in
 * the back stack.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final ContactDetailActivity activity;

    public CloseClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
