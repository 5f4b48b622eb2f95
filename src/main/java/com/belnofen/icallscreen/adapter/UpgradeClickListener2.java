/*
 * On tap, starts InAppBillingActivity using the context of the adapter reached through the
 * WallpaperClickListener3 holder, then dismisses the dialog it was given.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnofen.icallscreen.activity.InAppBillingActivity;

public final class UpgradeClickListener2 implements View.OnClickListener {
    public final WallpaperClickListener3 holder;
    public final AlertDialog dialog;

    public UpgradeClickListener2(WallpaperClickListener3 holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.adapter.context, InAppBillingActivity.class);
        holder.adapter.context.startActivity(intent);
        dialog.dismiss();
    }
}
