/*
 * Singleton holding at most one loaded rewarded ad. loadRewarded requests an ad when ads are
 * enabled, and RewardedLoadCallback writes the result back; with ads disabled it clears the slot.
 * showRewarded makes sure the theme database helper exists. Then, if an ad is ready, it attaches a
 * RewardDismissCallback carrying the row details and shows the ad. That callback later updates the
 * row and reloads. With no ad ready, the call only logs.
 */
package com.belnofen.icallscreen.admanager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.belnofen.icallscreen.codec.RewardLogListener;
import com.belnofen.icallscreen.config.AppConfig;
import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.utils.Constant;

public final class RewardedManager {
    public static RewardedManager instance;
    public ThemeDatabaseHelper dbHelper;
    public RewardedAd rewardedAd;

    public static RewardedManager getInstance() {
        if (instance == null) {
            instance = new RewardedManager();
        }
        return instance;
    }

    public final void loadRewarded(Context context) {
        if (AppConfig.adsEnabled) {
            // The load is asynchronous; rewardedAd keeps its old value until the callback fires.
            RewardedAd.load(context, Constant.rewared, new AdRequest.Builder().build(), new RewardedLoadCallback(this));
        } else {
            this.rewardedAd = null;
        }
    }

    /**
     * dbHelper is created once, before the null check, and reused by later calls.
     */
    public final void showRewarded(Activity activity, Context context, ImageView imageView, String rowId, String table, String tableId) {
        if (this.dbHelper == null) {
            // Built from the application context, with database version 3.
            this.dbHelper = new ThemeDatabaseHelper(context.getApplicationContext(), "caller_contect_theam", null, 3);
        }
        if (this.rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            return;
        }
        this.rewardedAd.setFullScreenContentCallback(new RewardDismissCallback(this, imageView, context, table, rowId, tableId));
        this.rewardedAd.show(activity, new RewardLogListener(1));
    }
}
