/*
 * Opens InAppBillingActivity through the adapter's static application context, then dismisses the
 * premium dialog that offered the purchase.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class GoToBillingClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public GoToBillingClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        KeypadWallpaperAdapter2.appContext.startActivity(new Intent(KeypadWallpaperAdapter2.appContext, InAppBillingActivity.class));
        this.dialog.dismiss();
    }
}
