/*
 * Starts the download of a non-premium keypad wallpaper when its cell is tapped. It looks up the
 * item's KEYPAD_WALLPAPER row by file name. When PREMIUM is 0, it stores the derived base name in
 * the adapter's fileBaseName and, if the network check passes, hides thumbnail2 and runs
 * ThemeDownloadTask with the item's file name.
 */
package com.belnofen.icallscreen.adapter;

import android.database.Cursor;
import android.view.View;

import com.belnofen.icallscreen.database.ThemeDatabaseHelper;
import com.belnofen.icallscreen.model.background.DataItem;

import java.util.ArrayList;

public final class FreeWallpaperClickListener implements View.OnClickListener {
    public final KeypadWallpaperAdapter2 adapter;
    public final int position;
    public final ThemeViewHolder holder;

    public FreeWallpaperClickListener(KeypadWallpaperAdapter2 keypadWallpaperAdapter2, int i,
                                      ThemeViewHolder themeViewHolder) {
        this.adapter = keypadWallpaperAdapter2;
        this.position = i;
        this.holder = themeViewHolder;
    }

    @Override
    public void onClick(View view) {
        KeypadWallpaperAdapter2 keypadWallpaperAdapter2 = this.adapter;
        ThemeDatabaseHelper themeDatabaseHelper = keypadWallpaperAdapter2.database;
        ArrayList arrayList = keypadWallpaperAdapter2.items;
        int i = this.position;
        Cursor queryByColumn = themeDatabaseHelper.queryByColumn("KEYPAD_WALLPAPER",
                ((DataItem) arrayList.get(i)).getFileName(), "FILE");
        // The item's row must exist, since the result of moveToFirst is not checked before getInt
        // reads the row.
        queryByColumn.moveToFirst();
        // Any nonzero PREMIUM value makes the tap do nothing here.
        if (queryByColumn.getInt(queryByColumn.getColumnIndex("PREMIUM")) == 0) {
            DataItem dataItem = (DataItem) keypadWallpaperAdapter2.items.get(i);
            String fileName = dataItem.getFileName();
            String substring = fileName.substring(fileName.lastIndexOf("/"),
                    dataItem.getFileName().lastIndexOf("."));
            // For .../bg/sunset.jpg the slice /sunset holds no dot, so indexOf gives -1 and the
            // whole slice, slash included, is kept.
            keypadWallpaperAdapter2.fileBaseName = substring.substring(substring.indexOf(".") + 1, substring.length());
            // When offline the tap has no visible effect.
            if (keypadWallpaperAdapter2.isNetworkAvailable(KeypadWallpaperAdapter2.appContext)) {
                this.holder.thumbnail2.setVisibility(View.GONE);
                new ThemeDownloadTask(keypadWallpaperAdapter2).execute(new String[]{((DataItem) keypadWallpaperAdapter2.items.get(i)).getFileName()});
                DataItem dataItem2 = (DataItem) keypadWallpaperAdapter2.items.get(i);
            }
        }
    }
}
