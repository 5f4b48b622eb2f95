/*
 * On a tap, it derives a base name from the tapped item's file path into the adapter's
 * fileBaseName. When the network is available, it then hides the thumbnail and starts a
 * ThemeDownloadTask for that path.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

import com.belnofen.icallscreen.model.background.DataItem;

import java.util.ArrayList;

public final class BackgroundClickListener implements View.OnClickListener {

    public final ThemeViewHolder holder;
    public final int position;
    public final KeypadWallpaperAdapter2 owner;

    public BackgroundClickListener(KeypadWallpaperAdapter2 callbackAdapter, int position, ThemeViewHolder ThemeViewHolder) {
        this.owner = callbackAdapter;
        this.position = position;
        this.holder = ThemeViewHolder;
    }

    public final void onClick(View view) {
        KeypadWallpaperAdapter2 callbackAdapter = this.owner;
        int position = this.position;
        ArrayList<DataItem> dataItemList = callbackAdapter.items;
        String fileName = dataItemList.get(position).getFileName();
        // The cut runs from the last "/" (inclusive) to the last ".", so ".../bg/wall3.jpg" gives
        // "/wall3".
        String fileNamecKey = fileName.substring(fileName.lastIndexOf("/"), fileName.lastIndexOf("."));
        // For "/wall3", indexOf(".") is -1, so the substring starts at 0 and fileBaseName becomes
        // "/wall3", slash included.
        callbackAdapter.fileBaseName = fileNamecKey.substring(fileNamecKey.indexOf(".") + 1, fileNamecKey.length());

        // With no network, only fileBaseName changes and no download starts.
        if (this.owner.isNetworkAvailable(KeypadWallpaperAdapter2.appContext)) {
            this.holder.thumbnail2.setVisibility(View.GONE);
            // The task receives the full file path, not the trimmed base name.
            new ThemeDownloadTask(this.owner).execute(new String[]{((DataItem) this.owner.items.get(this.position)).getFileName()});
            this.owner.items.get(this.position);
        }
    }
}
