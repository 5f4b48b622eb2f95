/*
 * Handles a click on a keypad category by opening a progress dialog and starting one image
 * download per entry in that category. The dialog, progress bar, title and both Lottie views are
 * stored on the KeypadCategoryAdapter, so DismissDialogListener and the download handlers built
 * from this listener reach them through that shared state. Images are saved as 0.jpg, 1.jpg and so
 * on, in the directory getCategoryImageDir returns for "category_<position>".
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.downloader.Downloader;
import com.belnofen.icallscreen.listeners2.CallbackDispatcher;
import com.belnofen.icallscreen.listeners2.MultiCallbackHandler;
import com.belnofen.icallscreen.download.DownloadRequest;

public final class CategoryDownloadListener implements View.OnClickListener {
    public final KeypadCategoryAdapter host;
    public final int position;

    public CategoryDownloadListener(KeypadCategoryAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(KeypadCategoryAdapter.appContext);
        View view1 = View.inflate(KeypadCategoryAdapter.appContext, R.layout.bottom_dialog, null);
        builder.setView(view1);
        AlertDialog progressDialog = builder.create();
        KeypadCategoryAdapter adapter = this.host;
        // Assigned before the cross listener is attached. DismissDialogListener reads this field
        // at click time, so it closes whichever dialog is stored here then.
        adapter.progressDialog = progressDialog;
        progressDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        Window window = adapter.progressDialog.getWindow();
        int i2 = 0;
        ProgressBar progressBar = (ProgressBar) DialogUtils.findView(0, window, view1, R.id.progressBar);
        adapter.progressBar = progressBar;
        progressBar.setIndeterminate(true);

        adapter.titleView = view1.findViewById(R.id.titleView);

        ((ImageView) view1.findViewById(R.id.cross)).setOnClickListener(new DismissDialogListener(this));

        adapter.secondLottieView = view1.findViewById(R.id.lottie_first);

        adapter.lottieView = view1.findViewById(R.id.lottie_animation);

        adapter.progressDialog.show();

        adapter.titleView.setText("Downloading");

        Context context = KeypadCategoryAdapter.appContext;
        int i3 = this.position;
        String dirPath = KeypadCategoryAdapter.getCategoryImageDir(context, "category_" + i3);

        // one download per image of the category
        while (i2 < adapter.categories.get(i3).getCategoryList().size()) {
            DownloadRequest request = Downloader.download(adapter.categories.get(i3).getCategoryList().get(i2).getImageUrl(), dirPath, i2 + ".jpg").build();
            request.startListener = new MultiCallbackHandler(9, this);
            request.start(new CallbackDispatcher(6, this));
            i2++;
        }
    }
}
