/*
 * Cancel icon of the download progress dialog; a tap closes the progress dialog held by the owning
 * listener's KeypadCategoryAdapter.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;

public final class DownloadCancelListener implements View.OnClickListener {
    public final ThemeItemClickListener2 owner;

    public DownloadCancelListener(ThemeItemClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.page.progressDialog.dismiss();
    }
}
