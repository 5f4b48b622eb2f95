package com.belnofen.icallscreen.listeners2;

import android.graphics.drawable.Drawable;

import com.belnofen.icallscreen.imagerequest.DrawableRequest;
import com.belnofen.icallscreen.imagecache.CacheStrategy;
import com.belnofen.icallscreen.imagefilter.BlurTransformation;
import com.belnofen.icallscreen.activity.CallscreenImagePreviewActivity;
import com.belnofen.icallscreen.imageoptions.GlideRequestOptions;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SwitchButton;

/**
 * Switches the preview background between plain and blurred, and records the choice for the apply
 * step.
 */
public final class WallpaperBlurSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final CallscreenImagePreviewActivity activity;

    public WallpaperBlurSwitchListener(CallscreenImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        CallscreenImagePreviewActivity activity = this.activity;
        DrawableRequest drawableRequest;
        // This reduces to an empty extension. That means a bundled theme image or the device
        // wallpaper, not a picked file.
        if (!activity.fileExtension.equals("jpg") && activity.fileExtension.equals("")) {
            // An empty imagePath falls back to the wallpaper drawable. Otherwise the file is
            // themeFolderPath/imagePath.jpg.
            if (activity.imagePath.equals("")) {
                if (activity.themeSwitch.isChecked()) {
                    drawableRequest = (DrawableRequest) com.bumptech.glide.NUL.a(activity.activityRef).COm9(Drawable.class).v(activity.wallpaperDrawable).NUL(GlideRequestOptions.p(new BlurTransformation(3))).com5(CacheStrategy.CoM4);
                    drawableRequest.t(activity.backgroundView);
                    // Only the blurred branches set this true. ThemeApplyClickListener reads it to
                    // decide whether to snapshot the preview.
                    Constant.isWallpapaerChecked = true;
                    return;
                }
                drawableRequest = (DrawableRequest) com.bumptech.glide.NUL.a(activity.activityRef).COm9(Drawable.class).v(activity.wallpaperDrawable).CoM4();
            } else if (activity.themeSwitch.isChecked()) {
                drawableRequest = com.bumptech.glide.NUL.a(activity.activityRef).h(activity.themeFolderPath + "/" + activity.imagePath + ".jpg").NUL(GlideRequestOptions.p(new BlurTransformation(3)));
                drawableRequest.t(activity.backgroundView);
                Constant.isWallpapaerChecked = true;
                return;
            } else {
                drawableRequest = (DrawableRequest) com.bumptech.glide.NUL.a(activity.activityRef).h(activity.themeFolderPath + "/" + activity.imagePath + ".jpg").CoM4();
            }
        } else if (activity.themeSwitch.isChecked()) {
            drawableRequest = (DrawableRequest) com.bumptech.glide.NUL.a(activity.activityRef).h(activity.imagePath).NUL(GlideRequestOptions.p(new BlurTransformation(3))).com5(CacheStrategy.CoM4);
            drawableRequest.t(activity.backgroundView);
            Constant.isWallpapaerChecked = true;
            return;
        } else {
            drawableRequest = (DrawableRequest) com.bumptech.glide.NUL.a(activity.activityRef).h(activity.imagePath).CoM4();
        }
        drawableRequest.t(activity.backgroundView);
        // Every unblurred branch falls through here to clear the flag.
        Constant.isWallpapaerChecked = false;
    }
}
