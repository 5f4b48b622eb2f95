/*
 * Routes a tap on a keypad wallpaper cell by the item's thumb name. Default, and system below API
 * 33, open KeypadWallpaperPreviewActivity with fixed extras, gallery starts an image picker, and
 * ads does nothing. Any other item opens the preview for its downloaded .jpg or, when the file is
 * missing and the network check passes, starts a ThemeDownloadTask. The derived base name is
 * stored in the adapter's fileBaseName before either path.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.KeypadWallpaperPreviewActivity;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.model.background.DataItem;
import com.belnofen.icallscreen.utils.SP_Helper;

import java.io.File;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final KeypadWallpaperAdapter2 adapter;
    public final int position;
    /**
     * Path of the image currently applied; compared with this item's path to decide between
     * preview and a toast.
     */
    public final String currentImagePath;
    public final ThemeViewHolder holder;

    public ThumbnailClickListener(KeypadWallpaperAdapter2 adapter, int i, String str, ThemeViewHolder themeViewHolder) {
        this.adapter = adapter;
        this.position = i;
        this.currentImagePath = str;
        this.holder = themeViewHolder;
    }

    @Override
    public void onClick(View view) {
        KeypadWallpaperAdapter2 keypadWallpaperAdapter2 = this.adapter;
        int i = this.position;
        if (((DataItem) keypadWallpaperAdapter2.items.get(i)).getThumb_name().equals("default")) {
            Intent intent = new Intent(KeypadWallpaperAdapter2.appContext, KeypadWallpaperPreviewActivity.class);
            // The default choice opens the preview with no image and a black color.
            intent.putExtra("image", "");
            intent.putExtra("color", "#000000");
            intent.putExtra("folder", "");
            intent.putExtra("name", "");
            keypadWallpaperAdapter2.appContext.startActivity(intent);
            return;
        }
        if (((DataItem) keypadWallpaperAdapter2.items.get(i)).getThumb_name().equals("gallery")) {
            // IDIOM is set to 1 before picking; the result returns to the adapter's activity with
            // request code 123.
            SP_Helper.putIntValueInSharedpreference(KeypadWallpaperAdapter2.appContext, SP_Helper.IDIOM, 1);
            Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent2.setType("image/*");
            keypadWallpaperAdapter2.activity.startActivityForResult(intent2, 123);
            return;
        }
        if (!((DataItem) keypadWallpaperAdapter2.items.get(i)).getThumb_name().equals("system")) {
            if (((DataItem) keypadWallpaperAdapter2.items.get(i)).getThumb_name().equals("ads")) {
                return;
            }
            DataItem dataItem = (DataItem) keypadWallpaperAdapter2.items.get(i);
            String fileName = dataItem.getFileName();
            String substring = fileName.substring(fileName.lastIndexOf("/"), dataItem.getFileName().lastIndexOf("."));
            // For .../bg/sunset.jpg this keeps /sunset, leading slash included, since the slice
            // holds no dot.
            keypadWallpaperAdapter2.fileBaseName = substring.substring(substring.indexOf(".") + 1, substring.length());
            String str2 = keypadWallpaperAdapter2.fileBaseName;
            String image = PathUtils.concat(new StringBuilder().append(keypadWallpaperAdapter2.folderPath), str2, ".jpg");
            // An existing file means the image was already downloaded, so no network is needed.
            if (new File(PathUtils.concat(new StringBuilder().append(keypadWallpaperAdapter2.folderPath), str2, ".jpg")).exists()) {
                DataItem dataItem2 = (DataItem) keypadWallpaperAdapter2.items.get(i);
                // Reselecting the applied image shows a toast instead of the preview.
                if (!this.currentImagePath.equals(PathUtils.concat(new StringBuilder().append(keypadWallpaperAdapter2.folderPath), keypadWallpaperAdapter2.fileBaseName, ".jpg"))) {
                    Intent intent3 = new Intent(KeypadWallpaperAdapter2.appContext, KeypadWallpaperPreviewActivity.class);
                    intent3.putExtra("image", image);
                    intent3.putExtra("color", dataItem2.getColor());
                    intent3.putExtra("folder", keypadWallpaperAdapter2.folderPath);
                    intent3.putExtra("name", keypadWallpaperAdapter2.fileBaseName);
                    KeypadWallpaperAdapter2.appContext.startActivity(intent3);
                    // thumbnail1 is made visible after the preview is launched.
                    this.holder.thumbnail1.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(KeypadWallpaperAdapter2.appContext, "This background is already set in keypad.", Toast.LENGTH_SHORT).show();
                return;
            }
            keypadWallpaperAdapter2.fileBaseName = substring.substring(substring.indexOf(".") + 1, substring.length());
            // When offline the tap has no visible effect.
            if (keypadWallpaperAdapter2.isNetworkAvailable(KeypadWallpaperAdapter2.appContext)) {
                // thumbnail2 is hidden before the download starts.
                this.holder.thumbnail2.setVisibility(View.GONE);
                new ThemeDownloadTask(keypadWallpaperAdapter2).execute(new String[]{((DataItem) keypadWallpaperAdapter2.items.get(i)).getFileName()});
                DataItem dataItem3 = (DataItem) keypadWallpaperAdapter2.items.get(i);
                return;
            }
            return;
        }
        // On API 33 and above the system choice only shows a toast, matching the placeholder the
        // adapter binds there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Toast.makeText(keypadWallpaperAdapter2.activity, "Not Available", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent4 = new Intent(KeypadWallpaperAdapter2.appContext, KeypadWallpaperPreviewActivity.class);
        // Below API 33 the preview receives "system" as its image extra.
        intent4.putExtra("image", "system");
        intent4.putExtra("color", "#000000");
        intent4.putExtra("folder", "");
        intent4.putExtra("name", "");
        KeypadWallpaperAdapter2.appContext.startActivity(intent4);
    }
}
