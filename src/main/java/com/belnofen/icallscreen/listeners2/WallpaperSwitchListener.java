package com.belnofen.icallscreen.listeners2;

import android.graphics.drawable.Drawable;

import com.belnofen.icallscreen.imageload.DrawableRequest;
import com.belnofen.icallscreen.transform.BlurTransformation;
import com.belnofen.icallscreen.activity.KeypadWallpaperPreviewActivity;
import com.belnofen.icallscreen.imageoptions.GlideRequestOptions;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SwitchButton;

public final class WallpaperSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final KeypadWallpaperPreviewActivity activity;
    public final String type;

    public WallpaperSwitchListener(KeypadWallpaperPreviewActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        final String type = this.type;
        // "system" previews activity.systemWallpaper and records Constant.isWallpapaerChecked. Any
        // other type is handed to the loader as the image source and records Constant.isChecked.
        if (type.equals("system")) {
            // The state comes from activity.toggleSwitch, not the z argument. Checked uses
            // BlurTransformation(3) for system and 1 otherwise. Each branch returns, so only one
            // flag changes per call.
            if (this.activity.toggleSwitch.isChecked()) {
                final KeypadWallpaperPreviewActivity activity = this.activity;
                com.bumptech.glide.NUL.CoM4(activity).lpt2(activity).COm9(Drawable.class).v(activity.systemWallpaper).NUL(GlideRequestOptions.p(new BlurTransformation(3))).t(activity.wallpaperPreview);
                Constant.isWallpapaerChecked = true;
                return;
            }
            final KeypadWallpaperPreviewActivity activity2 = this.activity;
            ((DrawableRequest) com.bumptech.glide.NUL.CoM4(activity2).lpt2(activity2).COm9(Drawable.class).v(activity2.systemWallpaper).CoM4()).t(activity2.wallpaperPreview);
            Constant.isWallpapaerChecked = false;
            return;
        }
        if (activity.toggleSwitch.isChecked()) {
            final KeypadWallpaperPreviewActivity activity3 = this.activity;
            com.bumptech.glide.NUL.CoM4(activity3).lpt2(activity3).h(type).NUL(GlideRequestOptions.p(new BlurTransformation(1))).t(activity3.wallpaperPreview);
            Constant.isChecked = true;
            return;
        }
        final KeypadWallpaperPreviewActivity activity4 = this.activity;
        ((DrawableRequest) com.bumptech.glide.NUL.CoM4(activity4).lpt2(activity4).h(type).CoM4()).t(activity4.wallpaperPreview);
        Constant.isChecked = false;
    }
}
