/*
 * Stores the chosen keypad wallpaper in shared preferences when apply is tapped. It picks one of
 * four paths from Constant.isChecked, wallpaperSource and imagePath. With the flag on, the
 * preview's drawing cache is written to a file in imageDir and that file's path is stored;
 * otherwise a "system" marker, an image path or empty values are stored directly. Each path then
 * opens SuccessActivity and finishes the preview at once for purchasers, or shows an interstitial
 * whose listener continues.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.belnofen.icallscreen.activity.KeypadWallpaperPreviewActivity;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.admanager.AdCompleteListener;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.base.AdResultHandler;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.io.File;
import java.io.FileOutputStream;

public final class WallpaperApplyClickListener2 implements View.OnClickListener {

    public final KeypadWallpaperPreviewActivity activity;
    /**
     * Compared only with "system"; any other value takes the image-based branches.
     */
    public final String wallpaperSource;
    /**
     * Directory that receives the snapshot files written when Constant.isChecked is set.
     */
    public final String imageDir;
    /**
     * Stored as TEXT_COLOR in every path except the empty-image reset, which stores an empty
     * string instead.
     */
    public final String textColor;
    /**
     * Base name of the snapshot file, used only when the flag is set and the source is not
     * "system".
     */
    public final String fileName;
    /**
     * Stored as IMAGER in the flag-off image path; an empty value selects the reset path.
     */
    public final String imagePath;

    /**
     * Only stores the six values; nothing is read or written until a click.
     */
    public WallpaperApplyClickListener2(KeypadWallpaperPreviewActivity activity, String wallpaperSource, String imageDir, String textColor, String fileName, String imagePath) {
        this.activity = activity;
        this.wallpaperSource = wallpaperSource;
        this.imageDir = imageDir;
        this.textColor = textColor;
        this.fileName = fileName;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View view) {
        String textColor = this.textColor;
        KeypadWallpaperPreviewActivity previewActivity = this.activity;
        String wallpaperSource = this.wallpaperSource;
        // When set, the preview as currently drawn is saved to a file rather than storing a
        // reference to its source.
        if (Constant.isChecked) {
            InterstitialManager interstitialManager;
            AdCompleteListener adCompleteListener;
            Intent intent;
            if (wallpaperSource.equals("system")) {
                // The drawing cache provides a bitmap of the preview view exactly as it is shown
                // on screen.
                previewActivity.wallpaperPreview.buildDrawingCache();
                previewActivity.previewBitmap = previewActivity.wallpaperPreview.getDrawingCache();
                // The name is fixed for the "system" source, so every such apply targets the same
                // wallpaper_blur.jpg in imageDir.
                File file = new File(this.imageDir, "wallpaper_blur.jpg");
                // This is the path text saved in IMAGER for that file.
                String imageOnly = PathUtils.concat(PathUtils.builderOf(this.imageDir), File.separator, "wallpaper_blur.jpg");
                // An existing file is deleted and written again, so a newer snapshot saved under
                // the same name replaces it.
                if (!file.exists() || file.delete()) {
                    // The write happens only when no file exists or the delete succeeded; if the
                    // delete fails, the old file stays and its path is still saved below.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value 90 does not change the output,
                        // even though the file name ends in .jpg.
                        previewActivity.previewBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (Exception e) {
                        // Write errors are only printed; the preferences below are written either
                        // way.
                        e.printStackTrace();
                    }
                }
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IMAGER, imageOnly);
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.TEXT_COLOR, textColor);
                // In this path, IS_KEYPAD_BACKGROUND_BLUR gets "system".
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IS_KEYPAD_BACKGROUND_BLUR, "system");
                // Purchasers go straight to the success screen; others continue through
                // WallpaperResultRunnable mode 0, which opens the same screen when the ad listener
                // is called.
                if (Constant.getPurchaseValueFromPref(previewActivity)) {
                    intent = new Intent(previewActivity, SuccessActivity.class);
                    intent.putExtra("success", "Keypad Wallpaper set Successfully");
                    previewActivity.startActivity(intent);
                    previewActivity.finish();
                } else {
                    interstitialManager = InterstitialManager.getInstance();
                    adCompleteListener = new WallpaperResultRunnable(this, 0);
                    interstitialManager.showInterstitial(previewActivity, adCompleteListener);
                }
            } else {
                // A cropped image records "gallery" as the blur marker; any other image name
                // records an empty marker.
                if (previewActivity.imageName.equals("Cropped Image")) {
                    SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IS_KEYPAD_BACKGROUND_BLUR, "gallery");
                } else {
                    SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IS_KEYPAD_BACKGROUND_BLUR, "");
                }
                // The snapshot is taken after the marker is stored, using the same drawing-cache
                // step as the "system" path.
                previewActivity.wallpaperPreview.buildDrawingCache();
                previewActivity.previewBitmap = previewActivity.wallpaperPreview.getDrawingCache();
                // The name is built per image: fileName "sunset" gives "sunset_blur.jpg" inside
                // imageDir. Every crop shares the name "Cropped Image", so an existing file is
                // written again.
                File file2 = new File(this.imageDir, PathUtils.concat(new StringBuilder(), this.fileName, "_blur.jpg"));
                // This path string is what IMAGER receives below.
                String imageOnly2 = file2.getPath();
                // The same delete-then-write rule applies: a failed delete skips the write but
                // still stores the path.
                if (!file2.exists() || file2.delete()) {
                    try (FileOutputStream fileOutputStream2 = new FileOutputStream(file2)) {
                        previewActivity.previewBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream2);
                        fileOutputStream2.flush();
                        fileOutputStream2.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IMAGER, imageOnly2);
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.TEXT_COLOR, textColor);
                // Purchasers skip the ad; others continue through MultiCallbackHandler with code 5
                // once the ad listener is called.
                if (Constant.getPurchaseValueFromPref(previewActivity)) {
                    intent = new Intent(previewActivity, SuccessActivity.class);
                    intent.putExtra("success", "Keypad Wallpaper set Successfully");
                    previewActivity.startActivity(intent);
                    previewActivity.finish();
                } else {
                    interstitialManager = InterstitialManager.getInstance();
                    adCompleteListener = new MultiCallbackHandler(5, this);
                    interstitialManager.showInterstitial(previewActivity, adCompleteListener);
                }
            }
        } else if (wallpaperSource.equals("system")) {
            // Without the flag and with the "system" source, IMAGER holds only the marker
            // "system", no file is written, and the blur marker is cleared.
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IMAGER, "system");
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IS_KEYPAD_BACKGROUND_BLUR, "");
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.TEXT_COLOR, textColor);
            if (Constant.getPurchaseValueFromPref(previewActivity)) {
                Intent intent2 = new Intent(previewActivity, SuccessActivity.class);
                intent2.putExtra("success", "Keypad Wallpaper set Successfully");
                previewActivity.startActivity(intent2);
                previewActivity.finish();
                // The return keeps purchasers from also reaching the ad below.
                return;
            }
            InterstitialManager interstitialManager2 = InterstitialManager.getInstance();
            // Non-purchasers continue through AdResultHandler with code 4 when the ad listener is
            // called.
            AdCompleteListener wrapper = new AdResultHandler(4, this);
            interstitialManager2.showInterstitial(previewActivity, wrapper);
        } else if (this.imagePath.equals("")) {
            // An empty imagePath resets IDIOM to 0 and clears IMAGER, TEXT_COLOR and the blur
            // marker.
            SP_Helper.putIntValueInSharedpreference(previewActivity, SP_Helper.IDIOM, 0);
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IMAGER, "");
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.TEXT_COLOR, "");
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IS_KEYPAD_BACKGROUND_BLUR, "");
            // This reset path always opens the success screen, with no purchase check and no ad.
            Intent intent3 = new Intent(previewActivity, SuccessActivity.class);
            intent3.putExtra("success", "Keypad Wallpaper set Successfully");
            previewActivity.startActivity(intent3);
            previewActivity.finish();
        } else {
            // Otherwise the source path itself is stored in IMAGER and no file is written.
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IMAGER, this.imagePath);
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.TEXT_COLOR, textColor);
            // As in the flag-on path, a cropped image is marked "gallery"; only other images also
            // get an IDIOM value.
            if (previewActivity.imageName.equals("Cropped Image")) {
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IS_KEYPAD_BACKGROUND_BLUR, "gallery");
            } else {
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.IS_KEYPAD_BACKGROUND_BLUR, "");
                // Mode 2 is the keypad's online image background: IMAGER with TEXT_COLOR. A gallery pick set 1.
                SP_Helper.putIntValueInSharedpreference(previewActivity, SP_Helper.IDIOM, 2);
            }
            // After the ad, WallpaperResultRunnable mode 1 leads to the same success screen as the
            // purchase case.
            if (Constant.getPurchaseValueFromPref(previewActivity)) {
                Intent intent4 = new Intent(previewActivity, SuccessActivity.class);
                intent4.putExtra("success", "Keypad Wallpaper set Successfully");
                previewActivity.startActivity(intent4);
                previewActivity.finish();
            } else {
                InterstitialManager interstitialManager3 = InterstitialManager.getInstance();
                AdCompleteListener wrapper2 = new WallpaperResultRunnable(this, 1);
                interstitialManager3.showInterstitial(previewActivity, wrapper2);
            }
        }
    }
}
