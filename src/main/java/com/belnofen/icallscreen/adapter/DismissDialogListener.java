/*
 * Closes the progress dialog currently stored on the category adapter, reaching it through the
 * CategoryDownloadListener that created this listener.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final CategoryDownloadListener parent;

    public DismissDialogListener(CategoryDownloadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.host.progressDialog.dismiss();
    }
}
