/*
 * Starts downloading every image of one button-background category when its row is tapped and the
 * category is not premium. It looks up the category id in the BUTTON_BACKGROUND table and, only
 * when PREMIUM is 0, builds a non-cancelable progress dialog, stores it with its progress bar,
 * title, close icon and two ad containers on the owning adapter, and shows it. Each image is then
 * queued with Downloader into the category's folder, with start and completion handlers that hold
 * this listener; DownloadDialogCancelListener reaches the dialog back through owner.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.download.DownloadRequest;
import com.belnofen.icallscreen.downloader.Downloader;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler2;
import com.belnofen.icallscreen.model.DataDTO;

public final class PremiumCheckClickListener implements View.OnClickListener {
    public final KeypadCategoryAdapter owner;
    public final int position;

    public PremiumCheckClickListener(final KeypadCategoryAdapter owner, final int position) {
        this.owner =owner ;
        this.position = position;
    }

    public void onClick(final View view) {
        // The category id must match a row; getInt on an empty cursor throws.
        final Cursor queryByColumn = this.owner.database.queryByColumn("BUTTON_BACKGROUND", ((DataDTO)this.owner.categories.get(this.position)).getCategoryId(), "CATEGORYID");
        queryByColumn.moveToFirst();
        // Any PREMIUM value other than 0 makes the tap do nothing here.
        if (queryByColumn.getInt(queryByColumn.getColumnIndex("PREMIUM")) == 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(KeypadCategoryAdapter.appContext);
            final View inflate = View.inflate(KeypadCategoryAdapter.appContext, R.layout.theme_download_dialog, null);
            builder.setView(inflate);
            // Back presses and outside taps do not close the dialog; the close icon wired below
            // dismisses it.
            builder.setCancelable(false);
            // The dialog and its views are kept on the adapter so handlers built with this
            // instance can reach them through owner.
            this.owner.progressDialog = builder.create();
            Window window = this.owner.progressDialog.getWindow();
            window.getAttributes().windowAnimations = R.style.dialog_animation;
            this.owner.progressBar = (ProgressBar)DialogUtils.findView(0, this.owner.progressDialog.getWindow(), inflate, R.id.progress);
            this.owner.progressBar.setIndeterminate(true);
            this.owner.titleView = inflate.findViewById(R.id.txtTitle);
            (this.owner.iconView = inflate.findViewById(R.id.icClose)).setOnClickListener(new DownloadDialogCancelListener(this));
            this.owner.secondLottieView = inflate.findViewById(R.id.interstitial_ad_container);
            this.owner.lottieView = inflate.findViewById(R.id.loadedAd_container);
            this.owner.progressDialog.show();
            this.owner.titleView.setText("Downloading");
            // The folder is named from the list position, not the category id, so category_2 means
            // the third row.
            final String categoryImageDir = KeypadCategoryAdapter.getCategoryImageDir(KeypadCategoryAdapter.appContext, "category_" + this.position);
            for (int i = 0; i < this.owner.categories.get(this.position).getCategoryList().size(); ++i) {
                // Files are named by index: a category with three images writes 0.jpg, 1.jpg and
                // 2.jpg into that folder.
                final DownloadRequest request = Downloader.download(this.owner.categories.get(this.position).getCategoryList().get(i).getImageUrl(), categoryImageDir, i + ".jpg").build();
                // The start listener is set before start() is called, so it is in place when the
                // request runs.
                request.startListener = new MultiCallbackHandler2(9, this);
                request.start(new MultiCallbackHandler(10, this));
            }
        }
    }
}
