/*
 * Close-button handler for a mode-0 ThemeDownloadTask dialog; it casts the task's host and
 * dismisses the dialog stored there by onPreExecute.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

public final class DownloadDialogDismissListener implements View.OnClickListener {
    public final ThemeDownloadTask task;

    public DownloadDialogDismissListener(ThemeDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        ((KeypadWallpaperAdapter2) task.host).dialog.dismiss();
    }
}
