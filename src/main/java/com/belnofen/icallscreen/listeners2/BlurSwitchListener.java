/*
 * Reloads the wallpaper preview with Glide each time the blur switch changes. It applies
 * BlurTransformation(3) when the switch is on and a plain centre crop when it is off, and records
 * the state in Constant.isWallpapaerChecked. The source depends on the preview activity's fields:
 * a file at imagePath, the held wallpaperDrawable, or a jpg inside themeFolder.
 */
package com.belnofen.icallscreen.listeners2;

import com.bumptech.glide.RequestBuilder;
import com.belnofen.icallscreen.transform.BlurTransformation;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.belnofen.icallscreen.activity.ButtonImagePreviewActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SwitchButton;

public final class BlurSwitchListener implements SwitchButton.OnCheckedChangeListener {

    public final ButtonImagePreviewActivity activity;

    public BlurSwitchListener(ButtonImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton button, boolean isChecked) {
        ButtonImagePreviewActivity previewActivity = this.activity;
        // This branch runs whenever fileExtension is non-empty, for example "png" or "jpg"; only
        // an empty extension moves on to the tests below.
        if (previewActivity.fileExtension.equals("jpg") || !previewActivity.fileExtension.equals("")) {
            if (previewActivity.blurSwitch.isChecked()) {
                // Blurred loads use DiskCacheStrategy.NONE, so Glide does not store the blurred
                // result on disk.
                Glide.with(previewActivity.previewActivity).load(previewActivity.imagePath).apply(RequestOptions.bitmapTransform(new BlurTransformation(3))).diskCacheStrategy(DiskCacheStrategy.NONE).into(previewActivity.wallpaperPreview);
                Constant.isWallpapaerChecked = true;
                // The return skips the unblurred load below, so the flag ends as true.
                return;
            }
            Glide.with(previewActivity.previewActivity).load(previewActivity.imagePath).centerCrop().into(previewActivity.wallpaperPreview);
            Constant.isWallpapaerChecked = false;
        } else if (previewActivity.imagePath.equals("")) {
            if (previewActivity.blurSwitch.isChecked()) {
                Glide.with(previewActivity.previewActivity).as(Drawable.class).load(previewActivity.wallpaperDrawable).apply(RequestOptions.bitmapTransform(new BlurTransformation(3))).diskCacheStrategy(DiskCacheStrategy.NONE).into(previewActivity.wallpaperPreview);
                Constant.isWallpapaerChecked = true;
                return;
            }
            Glide.with(previewActivity.previewActivity).as(Drawable.class).load(previewActivity.wallpaperDrawable).centerCrop().into(previewActivity.wallpaperPreview);
            Constant.isWallpapaerChecked = false;
        } else if (previewActivity.blurSwitch.isChecked()) {
            Glide.with(previewActivity.previewActivity).load(previewActivity.themeFolder + "/" + previewActivity.imagePath + ".jpg").apply(RequestOptions.bitmapTransform(new BlurTransformation(3))).into(previewActivity.wallpaperPreview);
            Constant.isWallpapaerChecked = true;
        } else {
            Glide.with(previewActivity.previewActivity).load(previewActivity.themeFolder + "/" + previewActivity.imagePath + ".jpg").centerCrop().into(previewActivity.wallpaperPreview);
            Constant.isWallpapaerChecked = false;
        }
    }
}
