/*
 * Saves the previewed call-screen background when the apply button is tapped, then moves on to the
 * success screen. Three inputs pick the branch: the activity's imagepath ("default", empty, or a
 * real path), the shared flag Constant.singleContact, and Constant.isWallpapaerChecked. Each
 * branch writes the chosen path into the activity's myPrefs and into SP_Helper keys, either for
 * one contact or for all calls. Users with a stored purchase go straight to SuccessActivity and
 * the preview finishes. Everyone else goes through InterstitialManager with a completion listener
 * built from this object and a variant number.
 */
package com.belnofen.icallscreen.listeners2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.belnofen.icallscreen.activity.CallscreenImagePreviewActivity;
import com.belnofen.icallscreen.activity.SuccessActivity;
import com.belnofen.icallscreen.admanager.InterstitialManager;
import com.belnofen.icallscreen.imaging.BitmapHolder;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.utils.Constant;
import com.belnofen.icallscreen.utils.PreferenceManager;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class ImagePreviewApplyListener implements View.OnClickListener {

    /**
     * The preview screen supplies the image path, extension, rendered view and preference store;
     * ad completion listeners also reach that screen through this field.
     */
    public final CallscreenImagePreviewActivity activity;

    /**
     * Folder that rendered _blur.jpg files are written into, joined with a file name through
     * java.io.File.
     */
    public final String path;

    public ImagePreviewApplyListener(CallscreenImagePreviewActivity activity, String str) {
        this.activity = activity;
        this.path = str;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        CallscreenImagePreviewActivity previewActivity = activity;
        Log.e("TAG", "onClick:zzzzzzzzzz " + previewActivity.imagepath);
        // imagepath must be non-null because equals is called on it. The value "default" is stored
        // as the string itself rather than as a file path, and no file is written.
        if (previewActivity.imagepath.equals("default")) {
            // Single-contact mode ties the choice to Constant.ContectNumber, which is saved
            // alongside it under conteatNumber.
            if (Constant.singleContact) {
                Constant.img_video = true;
                SharedPreferences.Editor editor = previewActivity.myPrefs.edit();
                editor.putString("SingleContecttheamvideo", previewActivity.imagepath);
                editor.putInt("conteatNumber", Constant.ContectNumber);
                editor.apply();
                // Purchased users skip the ad: the success screen opens and the preview finishes,
                // so Back from the success screen does not return here.
                if (Constant.getPurchaseValueFromPref(activity)) {
                    intent = new Intent(activity, SuccessActivity.class);
                    intent.putExtra("success", "Wallpaper set successfully");
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    InterstitialManager.getInstance().showInterstitial(activity, new WallpaperSuccessListener(this, 0));
                }
            } else {
                PreferenceManager instance = PreferenceManager.Companion.getInstance(previewActivity.callscreenImagePreviewActivity);
                // Global mode marks the background as not an image (isImageBg false) before
                // storing the path under theamvideo.
                instance.putBoolean("isImageBg", false);
                Constant.img_video = true;
                SharedPreferences.Editor editor = previewActivity.myPrefs.edit();
                editor.putString("theamvideo", previewActivity.imagepath);
                editor.apply();
                if (Constant.getPurchaseValueFromPref(activity)) {
                    intent = new Intent(activity, SuccessActivity.class);
                    intent.putExtra("success", "Wallpaper set successfully");
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    InterstitialManager.getInstance().showInterstitial(activity, new WallpaperSuccessAltListener(this, 0));
                }
            }
            // finish() does not end this method, so this clear of BITMAP_IMAGE still runs after
            // the success screen or the interstitial has been started.
            SP_Helper.putValueInSharedpreference(activity, SP_Helper.BITMAP_IMAGE, "");
            return;
        }
        if (Constant.singleContact) {
            Log.e("TAG", "onClick: " + Constant.isWallpapaerChecked);
            if (Constant.isWallpapaerChecked) {
                // Renders the on-screen background view, including whatever effect it currently
                // shows, into a bitmap through its drawing cache; this bitmap is what gets written
                // to disk.
                previewActivity.backgroundview.buildDrawingCache();
                previewActivity.bitmap = previewActivity.backgroundview.getDrawingCache();
                // An empty imagepath means no picked file, so the fixed name wallpaper_blur.jpg is
                // used.
                if (previewActivity.imagepath.equals("")) {
                    File flle = new File(path, "wallpaper_blur.jpg");
                    previewActivity.selectedPath = PathUtils.concat(PathUtils.builderOf(path), File.separator, "wallpaper_blur.jpg");
                    // An existing file is deleted and written again, so the current preview
                    // replaces an older one.
                    if (!flle.exists() || flle.delete()) {
                        // If writing fails, the stack trace is printed and the flow carries on,
                        // and selectedPath is still stored below.
                        try (FileOutputStream fileOutputStream = new FileOutputStream(flle)) {
                            previewActivity.bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Marks the blur source as "system" here or "" for a named image; both are
                    // overwritten with "gallery" just below when fileExtension is non-empty.
                    SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BACKGROUND_BLUR, "system");
                } else {
                    // A named image gets its own file, Image followed by _blur.jpg. For example,
                    // Image "sunset" gives sunset_blur.jpg inside path.
                    File flle2 = new File(path, PathUtils.concat(new StringBuilder(), previewActivity.Image, "_blur.jpg"));
                    previewActivity.selectedPath = PathUtils.concat(PathUtils.builderOf(path).append(File.separator), previewActivity.Image, "_blur.jpg");
                    // Unlike the fixed-name case, an existing file is kept as it is, so applying
                    // the same Image name again reuses the bitmap written first.
                    if (!flle2.exists()) {
                        try (FileOutputStream fileOutputStream2 = new FileOutputStream(flle2)) {
                            previewActivity.bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream2);
                            fileOutputStream2.flush();
                            fileOutputStream2.close();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BACKGROUND_BLUR, "");
                }
                // This condition holds for any non-empty fileExtension, "jpg" included. For
                // example, "png" sets gallery, while "" keeps the value written just above.
                if (previewActivity.fileExtension.equals("jpg") || !previewActivity.fileExtension.equals("")) {
                    SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BACKGROUND_BLUR, "gallery");
                }
                SharedPreferences.Editor editor2 = previewActivity.myPrefs.edit();
                // The stored value is selectedPath, the written blur file, not the original
                // imagepath.
                editor2.putString("SingleContecttheamvideo", previewActivity.selectedPath);
                editor2.putInt("conteatNumber", Constant.ContectNumber);
                editor2.apply();
                if (Constant.getPurchaseValueFromPref(activity)) {
                    intent = new Intent(activity, SuccessActivity.class);
                    intent.putExtra("success", "Wallpaper set successfully");
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    InterstitialManager.getInstance().showInterstitial(activity, new WallpaperResultListener(this, 0));
                }
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BITMAP_IMAGE, "");
                return;
            }
            Log.e("TAG", "onClick:33333 ");
            // The theme path is ThemaFolderPath, a slash, the theampath1 extra and ".jpg". For
            // example, "/themes" and "blue" give "/themes/blue.jpg". A missing extra is
            // concatenated as the text "null".
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.THEME_IMAGE, previewActivity.ThemaFolderPath + "/" + previewActivity.getIntent().getStringExtra("theampath1") + ".jpg");
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BACKGROUND_BLUR, "");
            PreferenceManager instance3 = PreferenceManager.Companion.getInstance(previewActivity.callscreenImagePreviewActivity);
            instance3.putBoolean("isImageBg", false);
            SharedPreferences.Editor editor3 = previewActivity.myPrefs.edit();
            // Per-contact theme choices use the decimal text of the contact number as the
            // preference key, so ContectNumber 42 gives key "42". An empty imagepath stores an
            // empty value under that key.
            if (previewActivity.imagepath.equals("")) {
                editor3.putString(String.valueOf(Constant.ContectNumber), "");
            } else {
                Log.e("TAG", "onClick:111111 ");
                // A gallery file (any non-empty extension) keeps the picked imagepath, while a
                // built-in theme stores its jpg path from the theme folder.
                if (previewActivity.fileExtension.equals("jpg") || !previewActivity.fileExtension.equals("")) {
                    Log.e("TAG", "onClick:44444 ");
                    ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream();
                    BitmapHolder.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream3);
                    byteArrayOutputStream3.toByteArray();
                    editor3.putString(String.valueOf(Constant.ContectNumber), previewActivity.imagepath);
                } else {
                    Log.e("TAG", "onClick:2222 ");
                    editor3.putString(String.valueOf(Constant.ContectNumber), previewActivity.ThemaFolderPath + "/" + previewActivity.getIntent().getStringExtra("theampath1") + ".jpg");
                }
            }
            editor3.apply();
            // The return here stops the interstitial below from also being shown after the success
            // screen has opened.
            if (Constant.getPurchaseValueFromPref(activity)) {
                intent = new Intent(activity, SuccessActivity.class);
                intent.putExtra("success", "Wallpaper set successfully");
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            InterstitialManager.getInstance().showInterstitial(activity, new WallpaperSuccessListener(this, 1));
            return;
        } else if (Constant.isWallpapaerChecked) {
            previewActivity.backgroundview.buildDrawingCache();
            previewActivity.bitmap = previewActivity.backgroundview.getDrawingCache();
            if (previewActivity.imagepath.equals("")) {
                File flle3 = new File(path, "wallpaper_blur.jpg");
                previewActivity.selectedPath = PathUtils.concat(PathUtils.builderOf(path), File.separator, "wallpaper_blur.jpg");
                if (!flle3.exists() || flle3.delete()) {
                    try (FileOutputStream fileOutputStream3 = new FileOutputStream(flle3)) {
                        previewActivity.bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream3);
                        fileOutputStream3.flush();
                        fileOutputStream3.close();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BACKGROUND_BLUR, "system");
            } else {
                File file = new File(path, PathUtils.concat(new StringBuilder(), previewActivity.Image, "_blur.jpg"));
                previewActivity.selectedPath = PathUtils.concat(PathUtils.builderOf(path).append(File.separator), previewActivity.Image, "_blur.jpg");
                if (!file.exists()) {
                    try (FileOutputStream fos2 = new FileOutputStream(file)) {
                        previewActivity.bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos2);
                        fos2.flush();
                        fos2.close();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BACKGROUND_BLUR, "");
            }
            if (previewActivity.fileExtension.equals("jpg") || !previewActivity.fileExtension.equals("")) {
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BACKGROUND_BLUR, "gallery");
            }
            PreferenceManager instance33 = PreferenceManager.Companion.getInstance(previewActivity.callscreenImagePreviewActivity);
            // As in the other global branches, isImageBg is set false before the new path is
            // stored.
            instance33.putBoolean("isImageBg", false);
            SharedPreferences.Editor editor4 = previewActivity.myPrefs.edit();
            editor4.putString("theamvideo", previewActivity.selectedPath);
            editor4.apply();
            if (Constant.getPurchaseValueFromPref(activity)) {
                intent = new Intent(activity, SuccessActivity.class);
                intent.putExtra("success", "Wallpaper set successfully");
                activity.startActivity(intent);
                activity.finish();
            } else {
                InterstitialManager.getInstance().showInterstitial(activity, new WallpaperSuccessAltListener(this, 1));
            }
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BITMAP_IMAGE, "");
            return;
        } else {
            // Global theme mode also sets THEME_IMAGE_boolean to true, which the single-contact
            // theme branch does not do.
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.THEME_IMAGE, previewActivity.ThemaFolderPath + "/" + previewActivity.getIntent().getStringExtra("theampath1") + ".jpg");
            SP_Helper.putbooleanValueInSharedpreference(previewActivity, SP_Helper.THEME_IMAGE_boolean, true);
            SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BACKGROUND_BLUR, "");
            PreferenceManager instance2 = PreferenceManager.Companion.getInstance(previewActivity.callscreenImagePreviewActivity);
            instance2.putBoolean("isImageBg", false);
            SharedPreferences.Editor editor5 = previewActivity.myPrefs.edit();
            // An empty imagepath clears both theamvideo and the Base64 bitmap, so no background
            // image stays stored.
            if (previewActivity.imagepath.equals("")) {
                editor5.putString("theamvideo", "");
                editor5.apply();
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BITMAP_IMAGE, "");
            } else if (previewActivity.fileExtension.equals("jpg") || !previewActivity.fileExtension.equals("")) {
                // For a gallery image, theamvideo holds the raw theampath1 extra, and the preview
                // bitmap from BitmapHolder is saved in BITMAP_IMAGE as Base64 text of a
                // quality-100 JPEG.
                editor5.putString("theamvideo", previewActivity.getIntent().getStringExtra("theampath1"));
                editor5.apply();
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                BitmapHolder.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream2);
                String encodedImage2 = Base64.encodeToString(byteArrayOutputStream2.toByteArray(), Base64.DEFAULT);
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BITMAP_IMAGE, encodedImage2);
            } else {
                // For a built-in theme, the full jpg path is stored and any earlier Base64 bitmap
                // is cleared, so a later reader falls back to the path.
                editor5.putString("theamvideo", previewActivity.ThemaFolderPath + "/" + previewActivity.getIntent().getStringExtra("theampath1") + ".jpg");
                editor5.apply();
                SP_Helper.putValueInSharedpreference(previewActivity, SP_Helper.BITMAP_IMAGE, "");
            }
            if (Constant.getPurchaseValueFromPref(activity)) {
                intent = new Intent(activity, SuccessActivity.class);
                intent.putExtra("success", "Wallpaper set successfully");
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            // The ad's completion listener is WallpaperResultListener with variant 1, which opens
            // the success screen once the ad is done.
            InterstitialManager.getInstance().showInterstitial(activity, new WallpaperResultListener(this, 1));
        }
    }
}
