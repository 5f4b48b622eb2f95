/*
 * Confirm-button handler for a premium dialog on a button-style row. It reads the adapter, item
 * index and row holder from the PremiumDialogClickListener that built it. It then clears that
 * item's premium flag in the adapter's database, hides the row's lock icon, asks RewardedManager
 * to show a rewarded ad for the same item, and closes the dialog.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.icallscreen.admanager.RewardedManager;
import com.belnofen.icallscreen.model.call_button.DataItem;

public final class ButtonStyleSelectListener implements View.OnClickListener{

    public final PremiumDialogClickListener owner;
    public final AlertDialog dialog;

    public ButtonStyleSelectListener(PremiumDialogClickListener listener, AlertDialog dialog2) {
        this.owner = listener;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        ButtonStyleAdapter adapter = owner.host;
        adapter.database.resetPremium("button_style", ((DataItem) adapter.items.get(owner.index)).getId(), "NUMBER");
        ItemViewHolder2 recyclerViewHolder = owner.holder;
        // The lock is hidden and the premium flag cleared before the rewarded ad is requested, not
        // after it.
        recyclerViewHolder.lockIcon.setVisibility(View.GONE);
        RewardedManager.getInstance().showRewarded(owner.host.activity, owner.host.context, recyclerViewHolder.lockIcon, ((DataItem) owner.host.items.get(owner.index)).getId(), "button_style", "NUMBER");
        dialog.dismiss();
    }
}
