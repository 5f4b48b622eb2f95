/*
 * Carries out the rewarded-ad unlock chosen in the premium dialog. It calls resetPremium on the
 * KEYPAD_WALLPAPER row for the tapped item, hides the holder's thumbnail3 and dismisses the
 * dialog. It then asks RewardedManager to show a rewarded ad, passing the same file name, table
 * and FILE column along with thumbnail3.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.icallscreen.admanager.RewardedManager;
import com.belnofen.icallscreen.model.background.DataItem;

public final class UnlockAdClickListener implements View.OnClickListener {
    public final PremiumWallpaperClickListener adapter;
    public final AlertDialog dialog;

    public UnlockAdClickListener(PremiumWallpaperClickListener premiumWallpaperClickListener, AlertDialog alertDialog) {
        this.adapter = premiumWallpaperClickListener;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        PremiumWallpaperClickListener premiumWallpaperClickListener = this.adapter;
        KeypadWallpaperAdapter2 keypadWallpaperAdapter2 = premiumWallpaperClickListener.adapter;
        // The flag reset and the hiding of thumbnail3 happen before the ad is requested.
        keypadWallpaperAdapter2.database.resetPremium("KEYPAD_WALLPAPER", ((DataItem) keypadWallpaperAdapter2.items.get(premiumWallpaperClickListener.position)).getFileName(), "FILE");
        ThemeViewHolder themeViewHolder = premiumWallpaperClickListener.holder;
        themeViewHolder.thumbnail3.setVisibility(View.GONE);
        AlertDialog alertDialog = this.dialog;
        alertDialog.dismiss();
        // thumbnail3 is handed over with the table and column names so RewardedManager can act on
        // the same item.
        RewardedManager.getInstance().showRewarded(premiumWallpaperClickListener.adapter.activity, KeypadWallpaperAdapter2.appContext, themeViewHolder.thumbnail3, ((DataItem) premiumWallpaperClickListener.adapter.items.get(premiumWallpaperClickListener.position)).getFileName(), "KEYPAD_WALLPAPER", "FILE");
        alertDialog.dismiss();
    }
}
