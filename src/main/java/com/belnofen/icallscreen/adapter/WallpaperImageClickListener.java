/*
 * Handles the confirm tap in a wallpaper dialog. It asks the RewardedManager singleton to show a
 * rewarded ad, passing KeypadWallpaperAdapter's static activity and context, the row's check view,
 * the file name of the DataItem at the listener's position, and the strings
 * "CALL_SCREEN_WALLPAPER_IMAGE" and "FILE". It then dismisses the dialog.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.icallscreen.admanager.RewardedManager;
import com.belnofen.icallscreen.model.background.DataItem;

public final class WallpaperImageClickListener implements View.OnClickListener {
    public final WallpaperClickListener host;
    public final AlertDialog createWallpaperDialog;

    public WallpaperImageClickListener(WallpaperClickListener host, AlertDialog dialog) {
        this.host = host;
        this.createWallpaperDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RewardedManager.getInstance().showRewarded(
                KeypadWallpaperAdapter.activity,
                KeypadWallpaperAdapter.appContext,
                host.holder.checkView,
                ((DataItem)host.host.items.get(host.position)).getFileName(),
                "CALL_SCREEN_WALLPAPER_IMAGE",
                "FILE"
        );

        createWallpaperDialog.dismiss();
    }
}
