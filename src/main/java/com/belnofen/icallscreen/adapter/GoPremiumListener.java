/*
 * Premium button of the locked-background dialog: it starts InAppBillingActivity from the
 * adapter's shared static context and then closes the dialog that offered the choice.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class GoPremiumListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public GoPremiumListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(KeypadCategoryAdapter.appContext, InAppBillingActivity.class);
        KeypadCategoryAdapter.appContext.startActivity(intent);
        dialog.dismiss();
    }
}
