package com.belnofen.icallscreen.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.belnofen.icallscreen.imageload.DrawableRequest;
import com.belnofen.icallscreen.transform.BlurTransformation;
import com.belnofen.icallscreen.activity.KeypadWallpaperPreviewActivity;
import com.belnofen.icallscreen.imageoptions.GlideRequestOptions;
import com.belnofen.icallscreen.utils.Constant;

/**
 * Re-renders the wallpaper preview for the current switch state and records it in
 * Constant.isChecked.
 */
public final class WallpaperApplyClickListener implements View.OnClickListener {
    public final KeypadWallpaperPreviewActivity activity;
    public final String type;

    public WallpaperApplyClickListener(KeypadWallpaperPreviewActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v){
        DrawableRequest drawableRequest;
        BlurTransformation blurTransformation;
        // "system" uses activity.systemWallpaper, while any other type is itself the image source.
        if (this.type.equals("system")) {
            if (this.activity.toggleSwitch.isChecked()) {
                final KeypadWallpaperPreviewActivity activity = this.activity;
                drawableRequest = com.bumptech.glide.NUL.CoM4(activity).lpt2(activity).
                        COm9(Drawable.class).v(this.activity.systemWallpaper);
                blurTransformation = new BlurTransformation(3);
            } else {
                final KeypadWallpaperPreviewActivity activity2 = this.activity;
                drawableRequest = com.bumptech.glide.NUL.CoM4(activity2).lpt2(activity2).
                        COm9(Drawable.class).v(this.activity.systemWallpaper);
                // Unblurred paths render and return early with isChecked set to false.
                DrawableRequest drawableRequest2 = (DrawableRequest) drawableRequest.CoM4();
                drawableRequest2.t(this.activity.wallpaperPreview);
                Constant.isChecked = false;
                return;
            }
        } else if (this.activity.toggleSwitch.isChecked()) {
            final KeypadWallpaperPreviewActivity activity3 = this.activity;
            drawableRequest = com.bumptech.glide.NUL.CoM4(activity3).
                    lpt2(activity3).h(this.type);
            // Blur is 3 for system and 1 otherwise. The blurred paths fall through to the shared
            // render below.
            blurTransformation = new BlurTransformation(1);
        } else {
            final KeypadWallpaperPreviewActivity activity4 = this.activity;
            drawableRequest = com.bumptech.glide.NUL.CoM4(activity4).lpt2(activity4).h(this.type);
            DrawableRequest drawableRequest2 = (DrawableRequest) drawableRequest.CoM4();
            drawableRequest2.t(this.activity.wallpaperPreview);
            Constant.isChecked = false;
            return;
        }
        // Reached only when the switch is on. Every path writes Constant.isChecked, the system
        // type included.
        GlideRequestOptions glideRequestOptions = GlideRequestOptions.p(blurTransformation);
        drawableRequest.NUL(glideRequestOptions).t(this.activity.wallpaperPreview);
        Constant.isChecked = true;
    }
}
