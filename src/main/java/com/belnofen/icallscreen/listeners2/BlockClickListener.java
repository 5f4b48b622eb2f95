/*
 * Marks the contact held by the shared block-toggle controller as blocked, adds its number to the
 * stored blocklist, and switches the controller's label to the "unblock" text in lavender.
 */
package com.belnofen.icallscreen.listeners2;

import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class BlockClickListener implements View.OnClickListener {
    public final BlockToggleClickListener controller;

    public BlockClickListener(BlockToggleClickListener blockToggleClickListener) {
        this.controller = blockToggleClickListener;
    }

    @Override   
    public void onClick(View view) {
        BlockToggleClickListener blockToggle = this.controller;
        ContactDetailModel contactDetailModel = blockToggle.contact;
        // Both the in-memory flag and the stored blocklist change here, and UnblockClickListener
        // reverses the same steps.
        contactDetailModel.isBlocked = true;
        Utils.addToBlocklist(blockToggle.activity, contactDetailModel.number);

        BlockClickListener.this.controller.blockLabel
                .setText(blockToggle.activity.getResources().getString(R.string.unblock));



        // Passing a null theme resolves the color resource without theme attributes.
        BlockClickListener.this.controller.blockLabel
                .setTextColor(blockToggle.activity.getResources().getColor(R.color.lavender, null));
    }
}
