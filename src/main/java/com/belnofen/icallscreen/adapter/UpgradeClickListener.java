/*
 * Backs the negative button of the premium call-button dialog. It opens InAppBillingActivity from
 * the button adapter's context, which it reaches through the owning CallButtonClickListener.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class UpgradeClickListener implements View.OnClickListener {

    public final CallButtonClickListener owner;
    public final AlertDialog dialog;

    public UpgradeClickListener(CallButtonClickListener callButtonClickListener, AlertDialog dialog) {
        owner = callButtonClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CallButtonClickListener listener;
        Intent intent;
        listener = owner;
        intent = new Intent(listener.owner.context, InAppBillingActivity.class);
        listener.owner.context.startActivity(intent);
        // The dialog is dismissed only after the billing screen has been started.
        dialog.dismiss();

    }
}
