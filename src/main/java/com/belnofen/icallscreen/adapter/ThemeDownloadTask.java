package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.utils.Utils;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * One task class serves three adapters. The constructor fixes mode, and every callback casts host
 * to the type that matches it, so mode and host always agree. params[0] is the download URL.
 */
public final class ThemeDownloadTask extends AsyncTask<String, Integer, String> {

    public ProgressBar progressBar;
    public TextView statusText;
    public ImageView closeButton;
    public LottieAnimationView loadingAnimation;
    public LottieAnimationView successAnimation;
    // 0 = keypad wallpaper image, 1 = video theme, 2 = image theme
    public final int mode;
    public final BaseRecyclerAdapter host;

    public ThemeDownloadTask(KeypadWallpaperAdapter2 host) {
        this.mode = 0;
        this.host = host;
    }

    /**
     * Mode 1 keeps its dialog in VideoThemeAdapter's static progressDialog, so only the most
     * recently created video dialog can be dismissed through it.
     */
    public ThemeDownloadTask(VideoThemeAdapter host) {
        this.mode = 1;
        this.host = host;
        Log.e("dd", "");
    }

    public ThemeDownloadTask(ImageThemeAdapter host) {
        this.mode = 2;
        this.host = host;
        Log.e("dd", "");
    }

    /**
     * Runs on the UI thread before the download. The dialog views are stored in fields that
     * onProgressUpdate and onPostExecute read, so this must finish first, which AsyncTask
     * guarantees. Each dialog is non-cancelable: only the close-button listener or onCancelled
     * dismisses it.
     */
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        switch (mode) {
            case 0: {
                // Modes 0 and 2 build the dialog from their adapter class's static appContext, so
                // that context must be able to show a dialog window.
                AlertDialog.Builder builder = new AlertDialog.Builder(KeypadWallpaperAdapter2.appContext);
                final View dialogView = View.inflate(KeypadWallpaperAdapter2.appContext, R.layout.keypad_progress_dialog, null);
                builder.setCancelable(false);
                builder.setView(dialogView);
                ((KeypadWallpaperAdapter2) host).dialog = builder.create();
                ((KeypadWallpaperAdapter2) host).dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                progressBar = (ProgressBar) DialogUtils.prepareWindowAndFindView(0, (((KeypadWallpaperAdapter2) host).dialog.getWindow()), dialogView, R.id.progress);
                progressBar.setIndeterminate(true);
                statusText = dialogView.findViewById(R.id.statusText);
                closeButton = dialogView.findViewById(R.id.closeButton);
                // The listener finds the dialog through this task's host, so this branch only
                // works when host is a KeypadWallpaperAdapter2.
                closeButton.setOnClickListener(new DownloadDialogDismissListener(this));
                loadingAnimation = dialogView.findViewById(R.id.loading_animation);
                successAnimation = dialogView.findViewById(R.id.success_animation);
                statusText.setText("Downloding");
                ((KeypadWallpaperAdapter2) host).dialog.show();
                return;
            }
            case 1: {
                VideoThemeAdapter adapter = (VideoThemeAdapter) host;
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                final View dialogView = View.inflate(adapter.context, R.layout.keypad_progress_dialog, null);
                builder.setView(dialogView);
                builder.setCancelable(false);
                VideoThemeAdapter.progressDialog = builder.create();
                VideoThemeAdapter.progressDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                progressBar = (ProgressBar) DialogUtils.prepareWindowAndFindView(0, VideoThemeAdapter.progressDialog.getWindow(), dialogView, R.id.progress);
                progressBar.setIndeterminate(true);
                statusText = dialogView.findViewById(R.id.statusText);
                closeButton = dialogView.findViewById(R.id.closeButton);
                closeButton.setOnClickListener(new VideoThemeDialogDismissListener(this));
                loadingAnimation = dialogView.findViewById(R.id.loading_animation);
                successAnimation = dialogView.findViewById(R.id.success_animation);
                VideoThemeAdapter.progressDialog.show();
                statusText.setText("Downloding");
                return;
            }
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(ImageThemeAdapter.appContext);
                final View dialogView = View.inflate(ImageThemeAdapter.appContext, R.layout.keypad_progress_dialog, null);
                builder.setView(dialogView);
                builder.setCancelable(false);
                ((ImageThemeAdapter) host).dialog = builder.create();
                ((ImageThemeAdapter) host).dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                progressBar = (ProgressBar) DialogUtils.prepareWindowAndFindView(0, ((ImageThemeAdapter) host).dialog.getWindow(), dialogView, R.id.progress);
                progressBar.setIndeterminate(true);
                statusText = dialogView.findViewById(R.id.statusText);
                closeButton = dialogView.findViewById(R.id.closeButton);
                closeButton.setOnClickListener(new ImageThemeDialogDismissListener(this));
                loadingAnimation = dialogView.findViewById(R.id.loading_animation);
                successAnimation = dialogView.findViewById(R.id.success_animation);
                statusText.setText("Downloding");
                ((ImageThemeAdapter) host).dialog.show();
                return;
            }
        }
    }

    @Override
    public final String doInBackground(String... params) {
        switch (mode) {
            case 0: {
                KeypadWallpaperAdapter2 adapter = (KeypadWallpaperAdapter2) host;
                try {
                    URL url = new URL(params[0]);
                    // This connection is used only to read the length. The body comes from a
                    // second request made by url.openStream().
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    OutputStream output = new FileOutputStream(adapter.folderPath + "/" + adapter.fileName + ".jpg");
                    byte[] buffer = new byte[1024];
                    long total = 0L;
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        total += read;
                        // Progress is a percent of the reported length: 512 of 2048 bytes gives
                        // 100*512/2048 = 25. The long arithmetic keeps 100*total from overflowing
                        // int beyond about 21 MB.
                        publishProgress((int) (100L * total / contentLength));
                        output.write(buffer, 0, read);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            case 1: {
                VideoThemeAdapter adapter = (VideoThemeAdapter) host;
                try {
                    URL url = new URL(params[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    // Only the video branch calls createFolderInAppPackage. The image branches
                    // open the output file directly.
                    Utils.createFolderInAppPackage(adapter.context, "theams");
                    // Video themes are saved as .mp4. The other two modes save .jpg.
                    OutputStream output = new FileOutputStream(adapter.folderPath + "/" + adapter.fileName + ".mp4");
                    byte[] buffer = new byte[1024];
                    long total = 0L;
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        total += read;
                        publishProgress((int) (100L * total / contentLength));
                        output.write(buffer, 0, read);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            default: {
                ImageThemeAdapter adapter = (ImageThemeAdapter) host;
                try {
                    URL url = new URL(params[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    OutputStream output = new FileOutputStream(adapter.folderPath + "/" + adapter.fileName + ".jpg");
                    byte[] buffer = new byte[1024];
                    long total = 0L;
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        total += read;
                        publishProgress((int) (100L * total / contentLength));
                        output.write(buffer, 0, read);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        progressBar.setProgress(values[0]);
    }

    @Override
    public final void onPostExecute(String result) {
        switch (mode) {
            case 0:
                closeButton.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                loadingAnimation.COm9();
                successAnimation.setVisibility(View.VISIBLE);
                successAnimation.setAnimation(R.raw.animation_success);
                // A repeat count of -1 is Lottie's infinite repeat, so the success animation loops
                // until the dialog closes.
                successAnimation.setRepeatCount(-1);
                successAnimation.com5();
                statusText.setText("Success");
                progressBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                closeButton.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                successAnimation.setVisibility(View.VISIBLE);
                successAnimation.setAnimation(R.raw.animation_success);
                successAnimation.setRepeatCount(-1);
                successAnimation.com5();
                progressBar.setVisibility(View.INVISIBLE);
                statusText.setText("Success");
                ((VideoThemeAdapter) host).onDownloadFinished();
                return;
            default:
                closeButton.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                successAnimation.setVisibility(View.VISIBLE);
                successAnimation.setAnimation(R.raw.animation_success);
                successAnimation.setRepeatCount(-1);
                successAnimation.com5();
                statusText.setText("Success");
                progressBar.setVisibility(View.INVISIBLE);
                ((ImageThemeAdapter) host).onDownloadFinished();
                return;
        }
    }

    @Override
    public final void onCancelled() {
        switch (mode) {
            case 0:
                super.onCancelled();
                ((KeypadWallpaperAdapter2) host).dialog.dismiss();
                return;
            case 1:
                super.onCancelled();
                VideoThemeAdapter.progressDialog.dismiss();
                return;
            default:
                super.onCancelled();
                ((ImageThemeAdapter) host).dialog.dismiss();
                return;
        }
    }
}
