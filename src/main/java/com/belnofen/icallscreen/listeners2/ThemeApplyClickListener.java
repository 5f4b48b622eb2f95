/*
 * Applies the previewed call-screen theme on tap and writes the choice into shared preferences. It
 * handles three cases: the "default" theme, a saved snapshot of the wallpaper preview when
 * Constant.isWallpapaerChecked is set, and an image from the activity's theme folder. Each case
 * stores a "theamvideo" value and clears the "isImageBg" flag. It then opens the success screen
 * and finishes when the purchase flag is set, or otherwise shows an interstitial with a callback
 * that holds this listener.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.callbacks.ButtonBGCallback;
import com.belnofen.icallscreen.callback.CallHistoryHolder;
import com.belnofen.icallscreen.activity.ButtonImagePreviewActivity;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.callbacks.ActionCallback;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class ThemeApplyClickListener implements View.OnClickListener {
    public final ButtonImagePreviewActivity activity;
    /**
     * Directory that the blurred wallpaper snapshots are written into.
     */
    public final String dirPath;

    public ThemeApplyClickListener(ButtonImagePreviewActivity buttonImagePreviewActivity, String str) {
        this.activity = buttonImagePreviewActivity;
        this.dirPath = str;
    }

    @Override
    public final void onClick(View view) {
        final ButtonImagePreviewActivity activity = this.activity;
        String str = this.dirPath;
        // The default theme stores the literal themePath "default" and sets Constant.img_video; no
        // files are written.
        if (activity.themePath.equals("default")) {
            PreferenceManager.Companion.getInstance(activity.previewActivity).putBoolean("isImageBg",false);

            Constant.img_video = true;
            SharedPreferences.Editor edit = activity.prefs.edit();
            edit.putString("theamvideo", activity.themePath);
            edit.apply();
            if (Constant.getPurchaseValueFromPref(activity)) {
                Intent intent = new Intent(activity, SuccessActivity.class);
                intent.putExtra("success", "call button set successfully");
                activity.startActivity(intent);
                activity.finish();
            } else {
                InterstitialManager
                        .getInstance().showInterstitial(activity, new CallHistoryHolder(27, this));
            }
            // This runs after either outcome above because finish and showInterstitial both return
            // here, so the stored bitmap string is always cleared in this case.
            SP_Helper.putValueInSharedpreference(activity, SP_Helper.BITMAP_IMAGE, "");
        } else if (Constant.isWallpapaerChecked) {
            // WallpaperBlurSwitchListener sets the flag to true when it loads a blurred preview;
            // the preview view's current drawing cache becomes the image that is saved.
            activity.wallpaperPreview.buildDrawingCache();
            activity.previewBitmap = activity.wallpaperPreview.getDrawingCache();
            if (activity.themePath.equals("")) {
                // An empty themePath uses one shared file name, so every such preview maps to the
                // same wallpaper_blur.jpg.
                File file = new File(str, "wallpaper_blur.jpg");
                activity.extraName = PathUtils.concat(PathUtils.builderOf(str), File.separator, "wallpaper_blur.jpg");
                // An existing file is overwritten, so a later apply with the same name stores the
                // current snapshot.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // Quality 90 is passed, but PNG compression is lossless and ignores it.
                    activity.previewBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed write returns before any preference is written, so the previously
                    // stored theme stays in place.
                    return;
                }
                SP_Helper.putValueInSharedpreference(activity, SP_Helper.BACKGROUND_BLUR, "system");
            } else {
                // A non-empty themePath names the file after imagePath, so imagePath "neon" gives
                // dirPath/neon_blur.jpg.
                File file2 = new File(str, PathUtils.concat(new StringBuilder(), activity.imagePath, "_blur.jpg"));
                activity.extraName = PathUtils.concat(PathUtils.builderOf(str).append(File.separator), activity.imagePath, "_blur.jpg");
                // An existing snapshot for this imagePath is kept and not rewritten.
                if (!file2.exists()) {
                    try (FileOutputStream fileOutputStream2 = new FileOutputStream(file2)) {
                        activity.previewBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream2);
                        fileOutputStream2.flush();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                SP_Helper.putValueInSharedpreference(activity, SP_Helper.BACKGROUND_BLUR, "");
            }
            // The condition holds for any non-empty extension, "jpg" included, and then replaces
            // the blur mode just written with "gallery".
            if (activity.fileExtension.equals("jpg") || !activity.fileExtension.equals("")) {
                SP_Helper.putValueInSharedpreference(activity, SP_Helper.BACKGROUND_BLUR, "gallery");
            }
            PreferenceManager.Companion.getInstance(activity.previewActivity).putBoolean("isImageBg",false);

            SharedPreferences.Editor edit2 = activity.prefs.edit();
            // extraName, the snapshot's path, becomes the stored theme value.
            edit2.putString("theamvideo", activity.extraName);
            edit2.apply();
            if (Constant.getPurchaseValueFromPref(activity)) {
                Intent intent2 = new Intent(activity, SuccessActivity.class);
                intent2.putExtra("success", "call button set successfully");
                activity.startActivity(intent2);
                activity.finish();
            } else {
                InterstitialManager.getInstance().showInterstitial(activity, new ButtonBGCallback(this));
            }
            SP_Helper.putValueInSharedpreference(activity, SP_Helper.BITMAP_IMAGE, "");
        } else {
            // The theme image path joins themeFolder, the "theampath1" extra and ".jpg", so folder
            // "/t" with extra "sky" gives "/t/sky.jpg".
            SP_Helper.putValueInSharedpreference(activity, SP_Helper.THEME_IMAGE, activity.themeFolder + "/" + activity.getIntent().getStringExtra("theampath1") + ".jpg");
            SP_Helper.putbooleanValueInSharedpreference(activity, SP_Helper.THEME_IMAGE_boolean, true);
            SP_Helper.putValueInSharedpreference(activity, SP_Helper.BACKGROUND_BLUR, "");
            PreferenceManager.Companion.getInstance(activity.previewActivity).putBoolean("isImageBg",false);

            SharedPreferences.Editor edit3 = activity.prefs.edit();
            // Each branch writes "theamvideo" once. The value is empty, the raw extra, or the full
            // .jpg path depending on themePath and extension.
            if (activity.themePath.equals("")) {
                // An empty themePath clears both the theme value and the bitmap string.
                edit3.putString("theamvideo", "");
                edit3.apply();
                SP_Helper.putValueInSharedpreference(activity, SP_Helper.BITMAP_IMAGE, "");
            } else if (activity.fileExtension.equals("jpg") || !activity.fileExtension.equals("")) {
                edit3.putString("theamvideo", activity.getIntent().getStringExtra("theampath1"));
                edit3.apply();
                String encodeToString = Base64.encodeToString(new ByteArrayOutputStream().toByteArray(), Base64.DEFAULT);
                SP_Helper.putValueInSharedpreference(activity, SP_Helper.BITMAP_IMAGE, encodeToString);
            } else {
                // An empty extension stores the same folder path that THEME_IMAGE received above.
                edit3.putString("theamvideo", activity.themeFolder + "/" + activity.getIntent().getStringExtra("theampath1") + ".jpg");
                edit3.apply();
                SP_Helper.putValueInSharedpreference(activity, SP_Helper.BITMAP_IMAGE, "");
            }
            // Unlike the default case, this case sets BITMAP_IMAGE inside each branch above rather
            // than after the purchase check.
            if (Constant.getPurchaseValueFromPref(activity)) {
                Intent intent3 = new Intent(activity, SuccessActivity.class);
                intent3.putExtra("success", "call button set successfully");
                activity.startActivity(intent3);
                activity.finish();
            } else {
                InterstitialManager.getInstance().showInterstitial(activity, new ActionCallback(26, this));
            }
        }
    }
}
