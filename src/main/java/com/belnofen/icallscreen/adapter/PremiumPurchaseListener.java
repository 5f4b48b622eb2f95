/*
 * Opens InAppBillingActivity from the category adapter's static context when the purchase button
 * is tapped, then dismisses the dialog that held the button.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class PremiumPurchaseListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public PremiumPurchaseListener(final AlertDialog dialog) {
        this.dialog =dialog ;
    }

    public void onClick(final View view) {
        final Intent intent = new Intent(KeypadCategoryAdapter.appContext, InAppBillingActivity.class);
        KeypadCategoryAdapter.appContext.startActivity(intent);
        this.dialog.dismiss();
    }
}
