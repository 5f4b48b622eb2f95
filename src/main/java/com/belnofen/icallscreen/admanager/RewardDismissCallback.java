/*
 * Handles full-screen events of a rewarded ad shown by RewardedManager. On dismissal it clears the
 * manager's ad and starts a new load. It then sets PREMIUM to 0 on the row of the given table
 * whose tableId column equals rowId, and hides the image view. On a failed show it clears the ad,
 * reloads and makes the view visible, leaving the database unchanged. Logging is the only effect
 * of a successful show.
 */
package com.belnofen.icallscreen.admanager;

import android.view.View;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardDismissCallback extends FullScreenContentCallback {
    public final Context context;
    public final RewardedManager manager;
    public final String rowId;
    public final String table;
    public final String tableId;
    public final ImageView view;

    public RewardDismissCallback(RewardedManager rewardedManager, ImageView imageView, Context context, String table, String rowId, String tableId) {
        this.manager = rewardedManager;
        this.view = imageView;
        this.context = context;
        this.table = table;
        this.rowId = rowId;
        this.tableId = tableId;
    }

    public final void onAdShowedFullScreenContent() {
        Log.d("ContentValues", "onAdShowedFullScreenContent");
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("ContentValues", "onAdFailedToShowFullScreenContent");
        RewardedManager rewardedManager = this.manager;
        rewardedManager.rewardedAd = null;
        this.view.setVisibility(View.VISIBLE);
        rewardedManager.loadRewarded(this.context);
    }

    public final void onAdDismissedFullScreenContent() {
        RewardedManager rewardedManager = this.manager;
        rewardedManager.rewardedAd = null;
        rewardedManager.loadRewarded(this.context);
        // showRewarded creates dbHelper before attaching this callback, so the helper exists here.
        SQLiteDatabase writableDatabase = rewardedManager.dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("PREMIUM", Integer.valueOf(0));
        // tableId is a column name joined into the where clause, while rowId is bound to the ?
        // placeholder. Only rows matching that value change.
        writableDatabase.update(this.table, contentValues, String.valueOf(this.tableId) + " = ? ", new String[]{this.rowId});
        this.view.setVisibility(View.GONE);
    }
}
