/*
 * Starts a rewarded ad for a premium call-button style and then closes the confirming dialog. The
 * activity, context and lock icon come from the parent CallButtonClickListener and its adapter.
 * They are passed with the item id, "button_style" and "NUMBER", the same table and key column
 * that WatchAdStyleClickListener queries.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.icallscreen.admanager.RewardedManager;
import com.belnofen.icallscreen.model.call_button.DataItem;

public final class PremiumStyleConfirmListener implements View.OnClickListener {
    public final CallButtonClickListener owner;
    public final AlertDialog dialog;

    public PremiumStyleConfirmListener(CallButtonClickListener buttonClickListener, AlertDialog alertDialog) {
        this.owner = buttonClickListener;
        this.dialog = alertDialog;
    }

    public void onClick(View view) {
        RewardedManager.getInstance().showRewarded(this.owner.owner.activity, this.owner.owner.context, this.owner.holder.lockIcon, ((DataItem) this.owner.owner.items.get(this.owner.position)).getId(), "button_style", "NUMBER");
        this.dialog.dismiss();
    }
}
