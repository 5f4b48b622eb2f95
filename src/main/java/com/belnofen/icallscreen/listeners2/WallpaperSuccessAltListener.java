/*
 * Runs when an ad finishes after a wallpaper is applied from ImagePreviewApplyListener. It opens
 * SuccessActivity with "Wallpaper set successfully" under the "success" extra, then finishes the
 * owner's activity so the preview leaves the back stack.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;

import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;

public final class WallpaperSuccessAltListener implements AdCompleteListener {
    public final int type;
    public final ImagePreviewApplyListener owner;
    public WallpaperSuccessAltListener(ImagePreviewApplyListener owner, int type) {
        this.type = type;
        this.owner = owner;
    }
    @Override
    public final void onAdComplete() {
        // Both branches run the same steps, so any type value leads to the same success screen.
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
