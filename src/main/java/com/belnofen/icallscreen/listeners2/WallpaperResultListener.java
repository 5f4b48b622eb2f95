/*
 * Finishes the apply flow after an interstitial ad: ImagePreviewApplyListener passes an instance
 * to InterstitialManager, and onAdComplete opens SuccessActivity with its message and closes the
 * preview.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;

import com.belnofen.icallscreen.activity.SuccessActivity;

public final class WallpaperResultListener implements com.belnofen.icallscreen.admanager.AdCompleteListener {
    /**
     * Set to 0 by the single-contact wallpaper branch of ImagePreviewApplyListener and to 1 by its
     * global theme branch.
     */
    public final int variant;

    public final ImagePreviewApplyListener owner;

    public WallpaperResultListener(final ImagePreviewApplyListener owner, final int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onAdComplete() {
        // Both variants open the success screen the same way
        switch (variant) {
            case 0: {
                final Intent intent = new Intent(owner.activity, SuccessActivity.class);
                intent.putExtra("success", "Wallpaper set successfully");
                owner.activity.startActivity(intent);
                // Finishing the preview keeps Back on the success screen from returning to an
                // already applied preview.
                owner.activity.finish();
                return;
            }
            default: {
                final Intent intent = new Intent(owner.activity, SuccessActivity.class);
                intent.putExtra("success", "Wallpaper set successfully");
                owner.activity.startActivity(intent);
                owner.activity.finish();
                return;
            }
        }
    }
}
