/*
 * Serves as the callback for an ad completion that follows a wallpaper apply. It starts
 * SuccessActivity from the ImagePreviewApplyListener's activity, passing "Wallpaper set
 * successfully" as the "success" extra, and then finishes that activity. The success screen starts
 * before the finish, so it replaces the preview.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;

import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;

public final class WallpaperSuccessListener implements AdCompleteListener {
    public final int type;
    public final ImagePreviewApplyListener owner;
    public WallpaperSuccessListener(ImagePreviewApplyListener owner, int type) {
        this.type = type;
        this.owner = owner;
    }
    @Override
    public final void onAdComplete() {
        // case 0 and default hold identical code, so type does not change the outcome.
        switch (type) {
            case 0:
                ImagePreviewApplyListener listener0 = owner;
                Intent intent0 = new Intent(listener0.activity, SuccessActivity.class);
                intent0.putExtra("success", "Wallpaper set successfully");
                listener0.activity.startActivity(intent0);
                listener0.activity.finish();
                break;
            default:
                ImagePreviewApplyListener listener2 = owner;
                Intent intent2 = new Intent(listener2.activity, SuccessActivity.class);
                intent2.putExtra("success", "Wallpaper set successfully");
                listener2.activity.startActivity(intent2);
                listener2.activity.finish();
                break;
        }
    }
}
