/*
 * Shows a rate-the-app dialog on a fixed cadence. Each openDialog call increments "ratingcount" in
 * the "rating" preferences file. While the "rating" flag is still true and the count is a multiple
 * of 3, it builds a non-cancelable dialog and shows it on the UI thread. Rating or declining for
 * good clears the flag and stops later prompts; the other two buttons only dismiss.
 * RatingUtilitySuccess uses the same file and keys, so both classes share one counter and one
 * flag.
 */
package com.belnofen.icallscreen.utils;

import android.app.Activity;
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

public class RatingUtility {
    private Activity activity;
    private SharedPreferences sp;

    public RatingUtility(final Activity activity) {
        this.activity = activity;
        this.sp = activity.getSharedPreferences("rating", Context.MODE_PRIVATE);
    }

    public void openDialog() {
        // apply updates the in-memory value at once, so the read two lines below already sees the
        // new count: calls 1 and 2 show nothing, call 3 shows the dialog, then calls 6, 9 and so
        // on.
        this.sp.edit().putInt("ratingcount", this.sp.getInt("ratingcount", 0) + 1).apply();
        boolean z = this.sp.getBoolean("rating", true);
        int i = this.sp.getInt("ratingcount", 0);
        // Prompt on every third call until the user rates or declines for good
        if (z && i % 3 == 0) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity);
            final View inflate = View.inflate(this.activity, R.layout.dialog_rating, null);
            builder.setView(inflate);
            // Not cancelable, so the dialog closes only through one of the four buttons wired
            // below.
            builder.setCancelable(false);
            final AlertDialog create = builder.create();
            create.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            DialogUtils.setupWindowAndFindView(0, create.getWindow(), inflate, R.id.tv1).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RatingUtility.this.sp.edit().putBoolean("rating", false).apply();
                    create.dismiss();
                    try {
                        // Tries the store app's market URI first; if no activity handles it, the
                        // fallback opens the same listing over https.
                        RatingUtility.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + RatingUtility.this.activity.getPackageName())));
                    } catch (ActivityNotFoundException unused) {
                        RatingUtility.this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + RatingUtility.this.activity.getPackageName())));
                    }
                }
            });
            // The later and Delete buttons only dismiss, so the flag stays set and the prompt
            // returns at the next multiple of 3.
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
                    RatingUtility.this.sp.edit().putBoolean("rating", false).apply();
                    create.dismiss();
                }
            });
            // Skips showing when the activity is already finishing, and posts the show call to the
            // activity's UI thread.
            if (!this.activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        create.show();
                    }
                });
            }
        }
    }
}
