/*
 * Toggles the block state of the number shown on the contact detail screen, then relabels and
 * recolours blockText so it names the action the next click will take.
 */
package com.belnofen.icallscreen.listeners2;

import com.belnofen.icallscreen.R;

import android.view.View;

import com.belnofen.icallscreen.activity.ContactDetailActivity;
import com.belnofen.icallscreen.utils.Utils;

public final class BlockToggleClickListener2 implements View.OnClickListener {
    public final ContactDetailActivity activity;

    public BlockToggleClickListener2(ContactDetailActivity contactDetailActivity) {
        this.activity = contactDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ContactDetailActivity contactDetailActivity = this.activity;
        // Utils decides the current state. For example, an unblocked number gets added to the
        // blocklist and the label then reads Unblock this Caller.
        if (Utils.isBlocked(contactDetailActivity, contactDetailActivity.contactNumber)) {
            Utils.deleteFromBlocklist(contactDetailActivity, contactDetailActivity.contactNumber);
            contactDetailActivity.blockText.setText("Block this Caller");
            contactDetailActivity.blockText.setTextColor(contactDetailActivity.getResources().getColor(R.color.history_block_color));
            // The return keeps the add-to-blocklist steps below from undoing the removal just
            // made.
            return;
        }
        Utils.addToBlocklist(contactDetailActivity, contactDetailActivity.contactNumber);
        contactDetailActivity.blockText.setText("Unblock this Caller");
        contactDetailActivity.blockText.setTextColor(contactDetailActivity.getResources().getColor(R.color.history_unblock_color));
    }
}
