/*
 * Handles the ad button of the premium wallpaper dialog. It asks the RewardedManager singleton to
 * show a rewarded ad for the clicked item, then dismisses the dialog straight away. The
 * "KEYPAD_WALLPAPER" table and "FILE" column passed along are the same pair
 * WallpaperItemClickListener queries for the PREMIUM flag.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.icallscreen.admanager.RewardedManager;
import com.belnofen.icallscreen.model.background.DataItem;

public final class WallpaperAdUnlockListener implements View.OnClickListener {
    public final WallpaperItemClickListener owner;
    public final AlertDialog dialog;

    public WallpaperAdUnlockListener(WallpaperItemClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RewardedManager rewarded = RewardedManager.getInstance();
        WallpaperItemClickListener owner = this.owner;
        KeypadWallpaperAdapter2 adapter = owner.adapter;
        rewarded.showRewarded(adapter.activity, KeypadWallpaperAdapter2.appContext, owner.holder.thumbnail3, ((DataItem) adapter.items.get(owner.position)).getFileName(), "KEYPAD_WALLPAPER", "FILE");
        dialog.dismiss();
    }
}
