/*
 * Click handler for a theme video in ThemeAdapter. If the video file is not yet on disk, it starts
 * a ThemeDownloadTask when the network is available. Otherwise it opens
 * CallscreenVideoPreviewActivity for the theme. A key derived from the file name is stored on the
 * adapter as themeFileKey and used to build the local video path.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnofen.icallscreen.activity.CallscreenVideoPreviewActivity;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.model.themes.Datum;

import java.io.File;

public final class WallpaperClickListener2 implements View.OnClickListener {
   public final ThemeAdapter adapter;
   public final int position;
   /**
    * When true, the check against the currently set wallpaper is skipped.
    */
   public final boolean fromSettings;
   public final String currentPath;

   public WallpaperClickListener2(ThemeAdapter adapter, int position, boolean fromSettings, String currentPath) {
      this.adapter = adapter;
      this.position = position;
      this.fromSettings = fromSettings;
      this.currentPath = currentPath;
   }

   @Override
   public void onClick(View view) {
      ThemeAdapter adapter = this.adapter;
      int position = this.position;
      String fileName = ((Datum)adapter.themeList.get(position)).getFileName();
      // Cuts from the last slash, which is kept, up to the last dot; e.g. "videos/clip.mp4" gives
      // "/clip". The next line keeps the text after the first dot, which for "/clip" is the whole
      // string, since indexOf returns -1 and -1 + 1 = 0.
      String baseName = fileName.substring(fileName.lastIndexOf("/"), fileName.lastIndexOf("."));
      adapter.themeFileKey = baseName.substring(baseName.indexOf(".") + 1, baseName.length());
      if (!(new File(PathUtils.concat(new StringBuilder().append(adapter.themeFolderPath).append("/"), adapter.themeFileKey, ".mp4"))).exists()) {
         // The video is not downloaded yet
         if (adapter.isNetworkAvailable(adapter.context)) {
            (new ThemeDownloadTask(adapter)).execute(new String[]{((Datum)adapter.themeList.get(position)).getFileName()});
         }
         // Without a local file the click only starts a download, or does nothing when offline;
         // the preview opens on a later click.
         return;
      }

      String themeName;
      Intent intent;
      if (!this.fromSettings) {
         String themePath = PathUtils.concat(new StringBuilder().append(adapter.themeFolderPath), adapter.themeFileKey, ".mp4");
         // Clicking the wallpaper already in use shows a toast instead of opening the preview.
         if (this.currentPath.equals(themePath)) {
            Toast.makeText(adapter.context, "This wallpaper is already set in call screen.", Toast.LENGTH_SHORT).show();
            return;
         }

         String themeFileName = ((Datum)adapter.themeList.get(position)).getFileName();
         // Unlike the key, this name drops the slash: "videos/clip.mp4" gives "clip", which is
         // passed as the theampath extra.
         themeName = themeFileName.substring(themeFileName.lastIndexOf("/") + 1, themeFileName.lastIndexOf("."));
         Log.e(adapter.selectedTheme, "onClick: " + themeName);
         intent = new Intent(adapter.context, CallscreenVideoPreviewActivity.class);
      } else {
         String themeFileName = ((Datum)adapter.themeList.get(position)).getFileName();
         themeName = themeFileName.substring(themeFileName.lastIndexOf("/") + 1, themeFileName.lastIndexOf("."));
         Log.e(adapter.selectedTheme, "onClick: " + themeName);
         intent = new Intent(adapter.context, CallscreenVideoPreviewActivity.class);
      }

      intent.putExtra("theampath", themeName);
      adapter.context.startActivity(intent);
   }
}
