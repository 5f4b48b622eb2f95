/*
 * Reloads the image preview's background each time the blur switch changes. The image is blurred
 * with radius 3 when the switch is on and left untransformed when it is off. The state is recorded
 * in Constant.isWallpapaerChecked, which ThemeApplyClickListener reads to decide whether to save a
 * snapshot. The image source depends on the activity's file extension and image path.
 */
package com.belnofen.icallscreen.listeners2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belnofen.icallscreen.transform.BlurTransformation;
import android.graphics.drawable.Drawable;

import com.belnofen.icallscreen.activity.CallscreenImagePreviewActivity;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SwitchButton;

public final class WallpaperBlurSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final CallscreenImagePreviewActivity activity;

    public WallpaperBlurSwitchListener(CallscreenImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        // The switch state is read from activity.myswitch, not from the z argument.
        CallscreenImagePreviewActivity activity = this.activity;
        RequestBuilder<Drawable> drawableRequest;
        // This holds only when fileExtension is empty; a non-empty extension, "jpg" included,
        // takes the imagepath branch further down.
        if (!activity.fileExtension.equals("jpg") && activity.fileExtension.equals("")) {
            // With no image path, the bundled drawable1 is loaded, and disk caching is turned off
            // for its blurred form.
            if (activity.imagepath.equals("")) {
                if (activity.myswitch.isChecked()) {
                    drawableRequest = Glide.with(activity.callscreenImagePreviewActivity).as(Drawable.class).load(activity.drawable1).apply(RequestOptions.bitmapTransform(new BlurTransformation(3))).diskCacheStrategy(DiskCacheStrategy.NONE);
                    drawableRequest.into(activity.backgroundview);
                    Constant.isWallpapaerChecked = true;
                    return;
                }
                drawableRequest = Glide.with(activity.callscreenImagePreviewActivity).as(Drawable.class).load(activity.drawable1).dontTransform();
            } else if (activity.myswitch.isChecked()) {
                // Theme folder files are named imagepath plus ".jpg", so folder "/t" with path
                // "sky" loads "/t/sky.jpg".
                drawableRequest = Glide.with(activity.callscreenImagePreviewActivity).load(activity.ThemaFolderPath + "/" + activity.imagepath + ".jpg").apply(RequestOptions.bitmapTransform(new BlurTransformation(3)));
                drawableRequest.into(activity.backgroundview);
                Constant.isWallpapaerChecked = true;
                return;
            } else {
                drawableRequest = Glide.with(activity.callscreenImagePreviewActivity).load(activity.ThemaFolderPath + "/" + activity.imagepath + ".jpg").dontTransform();
            }
        } else if (activity.myswitch.isChecked()) {
            // A non-empty extension means imagepath is loaded as given, with disk caching off when
            // blurred.
            drawableRequest = Glide.with(activity.callscreenImagePreviewActivity).load(activity.imagepath).apply(RequestOptions.bitmapTransform(new BlurTransformation(3))).diskCacheStrategy(DiskCacheStrategy.NONE);
            drawableRequest.into(activity.backgroundview);
            Constant.isWallpapaerChecked = true;
            return;
        } else {
            drawableRequest = Glide.with(activity.callscreenImagePreviewActivity).load(activity.imagepath).dontTransform();
        }
        // Every unblurred load ends here and clears the flag, so a later apply takes the
        // theme-image case instead of saving a snapshot.
        drawableRequest.into(activity.backgroundview);
        Constant.isWallpapaerChecked = false;
    }
}
