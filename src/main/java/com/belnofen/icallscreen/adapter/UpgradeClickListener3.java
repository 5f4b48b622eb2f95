/*
 * Handles the upgrade button of a premium dialog: it starts InAppBillingActivity from the context
 * of the adapter behind the PremiumDialogClickListener, then dismisses the dialog.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class UpgradeClickListener3 implements View.OnClickListener {
    public final PremiumDialogClickListener host;
    public final AlertDialog dialog;

    public UpgradeClickListener3(PremiumDialogClickListener host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.host.context, InAppBillingActivity.class);
        host.host.context.startActivity(intent);
        dialog.dismiss();
    }
}
