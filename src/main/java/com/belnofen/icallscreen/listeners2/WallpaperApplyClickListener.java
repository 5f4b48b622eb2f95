/*
 * Loads the chosen wallpaper into the preview image, blurred when toggleSwitch is on and
 * centre-cropped when it is off. Each path records in Constant.isChecked whether blur was applied.
 * The "system" type loads activity.systemWallpaper as a Drawable; any other type string is itself
 * passed to Glide as the load source.
 */
package com.belnofen.icallscreen.listeners2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnofen.icallscreen.transform.BlurTransformation;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belnofen.icallscreen.activity.KeypadWallpaperPreviewActivity;
import com.belnofen.icallscreen.utils.Constant;

public final class WallpaperApplyClickListener implements View.OnClickListener {
    public final KeypadWallpaperPreviewActivity activity;
    public final String type;

    public WallpaperApplyClickListener(KeypadWallpaperPreviewActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v){
        RequestBuilder<Drawable> drawableRequest;
        BlurTransformation blurTransformation;
        if (this.type.equals("system")) {
            if (this.activity.toggleSwitch.isChecked()) {
                drawableRequest = Glide.with(this.activity).as(Drawable.class).load(this.activity.systemWallpaper);
                // BlurTransformation is built with 3 for the system wallpaper and with 1 for other
                // sources.
                blurTransformation = new BlurTransformation(3);
            } else {
                drawableRequest = Glide.with(this.activity).as(Drawable.class).load(this.activity.systemWallpaper);
                RequestBuilder<Drawable> drawableRequest2 = drawableRequest.centerCrop();
                drawableRequest2.into(this.activity.wallpaperPreview);
                // Unblurred paths set isChecked to false and return early, so the flag always
                // matches the image shown after the last click.
                Constant.isChecked = false;
                return;
            }
        } else if (this.activity.toggleSwitch.isChecked()) {
            drawableRequest = Glide.with(this.activity).load(this.type);
            blurTransformation = new BlurTransformation(1);
        } else {
            drawableRequest = Glide.with(this.activity).load(this.type);
            RequestBuilder<Drawable> drawableRequest2 = drawableRequest.centerCrop();
            drawableRequest2.into(this.activity.wallpaperPreview);
            Constant.isChecked = false;
            return;
        }
        // Blurred loads are not centre-cropped; only the blur transform is applied to them.
        RequestOptions glideRequestOptions = RequestOptions.bitmapTransform(blurTransformation);
        drawableRequest.apply(glideRequestOptions).into(this.activity.wallpaperPreview);
        // Reached only from the two blurred branches, which share the final load below.
        Constant.isChecked = true;
    }
}
