/*
 * Starts a theme video download for one row unless the file is already saved or no network is
 * available. It derives a key from the item's file name and stores it in the adapter's
 * themeFileKey. It then checks for themeFolderPath/key.mp4, and if that is absent runs a
 * ThemeDownloadTask on the file name and hides the row's second image.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

import com.belnofen.icallscreen.model.themes.Datum;
import com.belnofen.icallscreen.text.PathUtils;

import java.io.File;

public final class ThemeDownloadClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final int position;
    public final ThemeViewHolder3 holder;

    public ThemeDownloadClickListener(int i, ThemeViewHolder3 thumbViewHolder, ThemeAdapter themeAdapter) {
        this.adapter = themeAdapter;
        this.position = i;
        this.holder = thumbViewHolder;
    }

    @Override
    public final void onClick(View view) {
        String str = this.adapter.themeFolderPath;
        String fileName = ((Datum) this.adapter.themeList.get(this.position)).getFileName();
        // The file name must contain a "/" with a "." after it, or substring throws. For example,
        // "v/a.b.mp4" gives "/a.b" and then the key "b"; with no inner dot, "v/clip.mp4" keeps
        // "/clip" as the key.
        String substring = fileName.substring(fileName.lastIndexOf("/"), fileName.lastIndexOf("."));
        this.adapter.themeFileKey = substring.substring(substring.indexOf(".") + 1, substring.length());
        // An existing file or no network ends the click without starting anything.
        if (new File(PathUtils.concat(new StringBuilder().append(str).append("/"), this.adapter.themeFileKey, ".mp4")).exists() || !this.adapter.isNetworkAvailable(this.adapter.context)) {
            return;
        }
        new ThemeDownloadTask(this.adapter).execute(((Datum) this.adapter.themeList.get(this.position)).getFileName());
        this.holder.imageTwo.setVisibility(View.GONE);
    }
}
