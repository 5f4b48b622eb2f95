/*
 * Completes an apply from WallpaperApplyClickListener2 once the interstitial's listener is called.
 * It opens SuccessActivity with the success message and closes the keypad wallpaper preview held
 * by the owner.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;

import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;

public final class WallpaperResultRunnable implements AdCompleteListener {

    /**
     * Set to 0 by the snapshot "system" path and to 1 by the plain image path of the owner.
     */
    public final int mode;
    public final WallpaperApplyClickListener2 owner;

    public WallpaperResultRunnable(WallpaperApplyClickListener2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAdComplete() {
        // Mode 0, mode 1 and any other value all take the same steps.
        switch (mode) {
            case 0: {
                WallpaperApplyClickListener2 wrapper = owner;
                Intent intent = new Intent(wrapper.activity, SuccessActivity.class);
                intent.putExtra("success", "Keypad Wallpaper set Successfully");
                wrapper.activity.startActivity(intent);
                // finish() after startActivity removes the preview, so going back from the success
                // screen does not return to it.
                wrapper.activity.finish();
                return;
            }
            default: {
                WallpaperApplyClickListener2 wrapper = owner;
                Intent intent = new Intent(wrapper.activity, SuccessActivity.class);
                intent.putExtra("success", "Keypad Wallpaper set Successfully");
                wrapper.activity.startActivity(intent);
                wrapper.activity.finish();
                return;
            }
        }
    }
}
