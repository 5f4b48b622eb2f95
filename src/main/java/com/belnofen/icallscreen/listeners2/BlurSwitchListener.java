package com.belnofen.icallscreen.listeners2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.belnofen.icallscreen.activity.ButtonImagePreviewActivity;
import com.belnofen.icallscreen.imagecache.CacheStrategy;
import com.belnofen.icallscreen.imageeffects.BlurTransformation;
import com.belnofen.icallscreen.imageoptions.GlideRequestOptions;
import com.belnofen.icallscreen.imagerequest.DrawableRequest;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SwitchButton;

/**
 * Reloads the preview with or without blur when the switch flips, and records the choice in
 * Constant.isWallpapaerChecked.
 */
public final class BlurSwitchListener implements SwitchButton.OnCheckedChangeListener {

    public final ButtonImagePreviewActivity activity;

    public BlurSwitchListener(ButtonImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton button, boolean isChecked) {
        ButtonImagePreviewActivity previewActivity = this.activity;
        // This test is true for any non-empty imageType, "jpg" included. The later branches
        // therefore run only when imageType is "".
        if (previewActivity.imageType.equals("jpg") || !previewActivity.imageType.equals("")) {
            // The state is read from the activity's blurSwitch, not from the isChecked argument.
            if (previewActivity.blurSwitch.isChecked()) {
                ((DrawableRequest) Glide.with(previewActivity.context).load(previewActivity.imageName).apply(GlideRequestOptions.withTransform(new BlurTransformation(3))).com5(CacheStrategy.FOR_BLUR)).into(previewActivity.previewImage);
                // The flag is set once the load is queued. Glide finishes loading later, so the
                // flag records the choice, not a shown image.
                Constant.isWallpapaerChecked = true;
                return;
            }
            ((DrawableRequest) Glide.with(previewActivity.context).load(previewActivity.imageName).CoM4()).into(previewActivity.previewImage);
            Constant.isWallpapaerChecked = false;
        } else if (previewActivity.imageName.equals("")) {
            // Reached only when both imageType and imageName are empty. The bundled defaultImage
            // is then loaded as a Drawable.
            if (previewActivity.blurSwitch.isChecked()) {
                ((DrawableRequest) Glide.with(previewActivity.context).as(Drawable.class).load(previewActivity.defaultImage).apply(GlideRequestOptions.withTransform(new BlurTransformation(3))).com5(CacheStrategy.FOR_BLUR)).into(previewActivity.previewImage);
                Constant.isWallpapaerChecked = true;
                return;
            }
            ((DrawableRequest) Glide.with(previewActivity.context).as(Drawable.class).load(previewActivity.defaultImage).CoM4()).into(previewActivity.previewImage);
            Constant.isWallpapaerChecked = false;
        } else if (previewActivity.blurSwitch.isChecked()) {
            // The path is built as imageDirectory/imageName.jpg, so dir "/a" with name "b" gives
            // "/a/b.jpg". Unlike the other blurred loads, this one sets no cache strategy.
            Glide.with(previewActivity.context).load(previewActivity.imageDirectory + "/" + previewActivity.imageName + ".jpg").apply(GlideRequestOptions.withTransform(new BlurTransformation(3))).into(previewActivity.previewImage);
            Constant.isWallpapaerChecked = true;
        } else {
            ((DrawableRequest) Glide.with(previewActivity.context).load(previewActivity.imageDirectory + "/" + previewActivity.imageName + ".jpg").CoM4()).into(previewActivity.previewImage);
            Constant.isWallpapaerChecked = false;
        }
    }
}
