/*
 * Dismisses the dialog of the KeypadWallpaperAdapter that the given ThemeDownloadTask holds as
 * host; the cast throws ClassCastException if host is any other type.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

public final class DismissTaskClickListener implements View.OnClickListener {
    public final ThemeDownloadTask task;

    public DismissTaskClickListener(ThemeDownloadTask themeDownloadTask) {
        this.task = themeDownloadTask;
    }

    public void onClick(View view) {
        ((KeypadWallpaperAdapter) this.task.host).dialog.dismiss();
    }
}
