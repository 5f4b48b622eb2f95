/*
 * Click handler that dismisses the dialog held in ThemeAdapter's static wallpaperDialog field;
 * because that field is shared, it acts on whichever dialog is stored there.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;

public final class DialogDismissListener implements View.OnClickListener{

    public final ThemeDownloadTask task;

    public DialogDismissListener(ThemeDownloadTask task2) {
        this.task = task2;
    }

    @Override
    public void onClick(View view) {
        BaseRecyclerAdapter activityOrFragment = task.host;
        ThemeAdapter.wallpaperDialog.dismiss();
    }
}
