/*
 * Re-renders the wallpaper preview whenever the blur switch changes, using the same choices as the
 * apply listener. The system wallpaper is blurred with 3 or centre-cropped; any other type string
 * is loaded directly and blurred with 1 or centre-cropped. For the system type the result is
 * recorded in Constant.isWallpapaerChecked; for other types it goes in Constant.isChecked.
 */
package com.belnofen.icallscreen.listeners2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnofen.icallscreen.transform.BlurTransformation;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belnofen.icallscreen.activity.KeypadWallpaperPreviewActivity;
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
        if (type.equals("system")) {
            if (this.activity.toggleSwitch.isChecked()) {
                final KeypadWallpaperPreviewActivity activity = this.activity;
                // Blurred loads skip centerCrop; only the blur transform is applied.
                Glide.with(activity).as(Drawable.class).load(activity.systemWallpaper).apply(RequestOptions.bitmapTransform(new BlurTransformation(3))).into(activity.wallpaperPreview);
                Constant.isWallpapaerChecked = true;
                return;
            }
            final KeypadWallpaperPreviewActivity activity2 = this.activity;
            Glide.with(activity2).as(Drawable.class).load(activity2.systemWallpaper).centerCrop().into(activity2.wallpaperPreview);
            Constant.isWallpapaerChecked = false;
            return;
        }
        // Non-system types pass the type string itself to Glide as the image source.
        if (activity.toggleSwitch.isChecked()) {
            final KeypadWallpaperPreviewActivity activity3 = this.activity;
            Glide.with(activity3).load(type).apply(RequestOptions.bitmapTransform(new BlurTransformation(1))).into(activity3.wallpaperPreview);
            Constant.isChecked = true;
            return;
        }
        final KeypadWallpaperPreviewActivity activity4 = this.activity;
        Glide.with(activity4).load(type).centerCrop().into(activity4.wallpaperPreview);
        // Both non-system paths write isChecked, so it matches the last rendering for those types.
        Constant.isChecked = false;
    }
}
