/*
 * Handles the upgrade button of a premium dialog by opening InAppBillingActivity through the
 * adapter's static appContext, then dismisses the dialog so it does not stay open once the
 * purchase screen appears.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    public void onClick(View view) {
        Intent intent = new Intent(KeypadWallpaperAdapter.appContext, InAppBillingActivity.class);
        KeypadWallpaperAdapter.appContext.startActivity(intent);
        this.dialog.dismiss();
    }
}
