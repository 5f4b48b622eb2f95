/*
 * Dismisses the download dialog held by the task's owner adapter; onPreExecute attaches it to the
 * close button.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final CallButtonDownloadTask task;

    public DismissDialogClickListener2(CallButtonDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        this.task.owner.dialog.dismiss();
    }
}
