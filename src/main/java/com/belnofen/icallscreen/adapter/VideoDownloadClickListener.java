/*
 * On tap, looks up the theme's file name with queryByColumn("CALL_SCRREN_WALLPAPER_VIDEO", ...,
 * "FILE") and acts only when PREMIUM is 0. It then builds a key from the file name and checks for
 * <themeFolderPath>/<key>.mp4, joined by PathUtils.concat. If that file is missing and the network
 * is available, it starts a ThemeDownloadTask for the full file name and hides imageTwo. The key
 * is stored in adapter.themeFileKey, so it is shared state on the adapter.
 */
package com.belnofen.icallscreen.adapter;

import android.database.Cursor;
import android.view.View;

import com.belnofen.icallscreen.model.themes.Datum;
import com.belnofen.icallscreen.text.PathUtils;

import java.io.File;

public final class VideoDownloadClickListener implements View.OnClickListener {
    public final int position;
    public final ThemeViewHolder3 holder;
    public final ThemeAdapter adapter;

    public VideoDownloadClickListener(int position, ThemeViewHolder3 holder, ThemeAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Cursor queryByColumn = adapter.dbHelper.queryByColumn("CALL_SCRREN_WALLPAPER_VIDEO", ((Datum) adapter.themeList.get(position)).getFileName(), "FILE");
        queryByColumn.moveToFirst();
        if (queryByColumn.getInt(queryByColumn.getColumnIndex("PREMIUM")) == 0) {
            String fileName = ((Datum) adapter.themeList.get(position)).getFileName();
            // Takes the text from the last slash up to the last dot, then keeps what follows the
            // first dot inside it. Example: "/themes/pack.sunset.mp4" gives "/pack.sunset" and
            // then the key "sunset". With no dot in that part, as in "/themes/sunset.mp4", indexOf
            // returns -1, so the key keeps the slash: "/sunset".
            String substring = fileName.substring(fileName.lastIndexOf("/"), fileName.lastIndexOf("."));
            adapter.themeFileKey = substring.substring(substring.indexOf(".") + 1, substring.length());
            File file = new File(PathUtils.concat(new StringBuilder().append(adapter.themeFolderPath).append("/"), adapter.themeFileKey, ".mp4"));
            if (!file.exists()) {
                boolean isNetworkAvailable = adapter.isNetworkAvailable(adapter.context);
                // When offline, the tap does nothing and shows no message.
                if (isNetworkAvailable) {

                    new ThemeDownloadTask(adapter).execute(((Datum) adapter.themeList.get(position)).getFileName());
                    // imageTwo is hidden as soon as the task is started, before the download
                    // finishes.
                    holder.imageTwo.setVisibility(View.GONE);
                }
            }
        }
    }
}
