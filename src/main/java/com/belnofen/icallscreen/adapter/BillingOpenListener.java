/*
 * Click handler that opens InAppBillingActivity through the static
 * KeypadWallpaperAdapter2.appContext, then dismisses the AlertDialog it was constructed with, so
 * the prompt closes as billing opens.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class BillingOpenListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public BillingOpenListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(KeypadWallpaperAdapter2.appContext, InAppBillingActivity.class);
        KeypadWallpaperAdapter2.appContext.startActivity(intent);
        dialog.dismiss();
    }
}
