/*
 * Handles the second button of the premium ringtone unlock dialog: it opens InAppBillingActivity
 * from the ringtone adapter's activity, then closes the dialog.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class BillingDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final RingtoneItemClickListener parent;

    public BillingDialogListener(RingtoneItemClickListener ringtoneItemClickListener, AlertDialog alertDialog) {
        this.parent = ringtoneItemClickListener;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent
                = new Intent(parent.adapter.activity,
                InAppBillingActivity.class);
        parent.adapter.activity.startActivity(intent);
        // Dismissing after starting the activity means the unlock dialog is not still open when
        // the user comes back.
        dialog.dismiss();
    }

}
