/*
 * Undoes a block for the controller's contact: it clears the model's flag, removes the number from
 * the blocklist and resets the shared label to the "block" text in red.
 */
package com.belnofen.icallscreen.listeners2;

import android.graphics.Color;
import android.view.View;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.model.ContactDetailModel;
import com.belnofen.icallscreen.utils.Utils;

public final class UnblockClickListener implements View.OnClickListener {
    public final BlockToggleClickListener controller;

    public UnblockClickListener(BlockToggleClickListener blockToggleClickListener) {
        this.controller = blockToggleClickListener;
    }

    @Override   
    public void onClick(View view) {
        BlockToggleClickListener blockToggle = this.controller;
        ContactDetailModel contactDetailModel = blockToggle.contact;
        contactDetailModel.isBlocked = false;
        // These steps mirror BlockClickListener, so the two listeners keep the label and the flag
        // in agreement.
        Utils.deleteFromBlocklist(blockToggle.activity, contactDetailModel.number);
        blockToggle.blockLabel.setText(blockToggle.activity.getResources().getString(R.string.block));
        UnblockClickListener.this.controller.blockLabel
                .setTextColor(Color.RED);
    }
}
