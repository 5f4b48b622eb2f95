/*
 * Closes the dialog kept in the download state of the given RingtoneDownloadTask when its button
 * is clicked.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final RingtoneDownloadTask owner;

    public DismissClickListener(RingtoneDownloadTask ringtoneDownloadTask) {
        this.owner = ringtoneDownloadTask;
    }

    @Override
    public final void onClick(View view) {
        this.owner.downloadState.dialog.dismiss();
    }
}
