/*
 * On tap, asks the RewardedManager singleton to show a rewarded ad and then dismisses the dialog.
 * It passes the adapter's activity and context, the holder's imageThree and the file name of the
 * theme at the clicked position. It also passes the same "CALL_SCRREN_WALLPAPER_VIDEO" and "FILE"
 * pair that VideoDownloadClickListener hands to queryByColumn.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.belnofen.icallscreen.admanager.RewardedManager;
import com.belnofen.icallscreen.model.themes.Datum;

public final class DeleteWallpaperClickListener implements View.OnClickListener {
    public final WallpaperClickListener3 holder;
    public final AlertDialog dialog;

    public DeleteWallpaperClickListener(WallpaperClickListener3 holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RewardedManager.getInstance().showRewarded(holder.adapter.activity, holder.adapter.context, holder.holder.imageThree, ((Datum) holder.adapter.themeList.get(holder.position)).getFileName(), "CALL_SCRREN_WALLPAPER_VIDEO", "FILE");
        dialog.dismiss();
    }


}
