/*
 * Closes the download progress dialog that PremiumCheckClickListener stored on its owning adapter,
 * when that dialog's close icon is tapped.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

public final class DownloadDialogCancelListener implements View.OnClickListener {
    public final PremiumCheckClickListener owner;

    public DownloadDialogCancelListener(final PremiumCheckClickListener owner) {
        this.owner =owner ;
    }

    public void onClick(final View view) {
        this.owner.owner.progressDialog.dismiss();
    }
}
