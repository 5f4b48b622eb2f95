/*
 * Shows the same rating prompt as RatingUtility, built from a plain Context, and shares its
 * "rating" preferences file, counter and flag. Every int is a multiple of 1, so the dialog appears
 * on every call while the flag is true. It is shown directly on the calling thread rather than
 * posted to the UI thread.
 */
package com.belnofen.icallscreen.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.ui.DialogUtils;

public class RatingUtilitySuccess {
    private Context mContext;
    private SharedPreferences sp;

    public RatingUtilitySuccess(Context context) {
        this.mContext = context;
        this.sp = this.mContext.getSharedPreferences("rating", Context.MODE_PRIVATE);
    }

    public void openDialog() {
        // Still advances the shared counter, which also shifts RatingUtility's every-third-call
        // schedule.
        this.sp.edit().putInt("ratingcount", this.sp.getInt("ratingcount", 0) + 1).apply();
        boolean z = this.sp.getBoolean("rating", true);
        int i = this.sp.getInt("ratingcount", 0);
        // i % 1 is 0 for every int, so only the flag z decides whether the dialog shows.
        if (z && i % 1 == 0) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.mContext);
            final View inflate = View.inflate(this.mContext, R.layout.dialog_rating, null);
            builder.setView(inflate);
            builder.setCancelable(false);
            final AlertDialog create = builder.create();
            create.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            DialogUtils.setupWindowAndFindView(0, create.getWindow(), inflate, R.id.tv1).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Clears the flag for both classes before opening the store listing.
                    RatingUtilitySuccess.this.sp.edit().putBoolean("rating", false).apply();
                    create.dismiss();
                    try {
                        // Falls back to the https store link when no activity handles the market
                        // URI.
                        RatingUtilitySuccess.this.mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + RatingUtilitySuccess.this.mContext.getPackageName())));
                    } catch (ActivityNotFoundException unused) {
                        RatingUtilitySuccess.this.mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + RatingUtilitySuccess.this.mContext.getPackageName())));
                    }
                }
            });
            // Dismissing keeps the flag, so the very next openDialog call prompts again.
            inflate.findViewById(R.id.later).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    create.dismiss();
                }
            });
            inflate.findViewById(R.id.Delete).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    create.dismiss();
                }
            });
            inflate.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Declines for good by clearing the shared flag, without opening the store.
                    RatingUtilitySuccess.this.sp.edit().putBoolean("rating", false).apply();
                    create.dismiss();
                }
            });
            create.show();
        }
    }
}
