/*
 * Downloads one file from a URL into app storage while a progress dialog is on screen, for one of
 * three adapters fixed by the constructor. onPreExecute builds a non-cancelable dialog and stores
 * it where the close-button listener and onCancelled can reach it. doInBackground streams the
 * bytes to the host's target path and returns null on success or "Failed" on any exception.
 * onPostExecute then switches the dialog to its success or failure state. Mode 0 and mode 2 save a
 * .jpg, and mode 1 saves an .mp4.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.utils.Utils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ThemeDownloadTask extends AsyncTask<String, Integer, String> {

    /**
     * Dialog views are found in onPreExecute and used later on the UI thread by onProgressUpdate
     * and onPostExecute; they stay null until onPreExecute runs.
     */
    public ProgressBar progressBar;
    public TextView statusText;
    public ImageView closeButton;
    public LottieAnimationView loadingAnimation;
    public LottieAnimationView successAnimation;
    // 0 = keypad wallpaper image, 1 = video theme, 2 = image theme
    public final int mode;
    /**
     * Held as the base type and cast by mode in every callback; each constructor pairs its mode
     * with its own host type, so the casts match.
     */
    public final BaseRecyclerAdapter host;

    /**
     * Mode 0 stores the dialog in the host's dialog field and writes folderPath/fileBaseName.jpg.
     */
    public ThemeDownloadTask(KeypadWallpaperAdapter2 host) {
        this.mode = 0;
        this.host = host;
    }

    /**
     * Mode 1 keeps its dialog in ThemeAdapter's static wallpaperDialog, so only the most
     * recently created video dialog can be dismissed through it.
     */
    public ThemeDownloadTask(ThemeAdapter host) {
        // Mode 1 writes an .mp4 into themeFolderPath, named by themeFileKey.
        this.mode = 1;
        this.host = host;
        Log.e("dd", "");
    }

    /**
     * Mode 2 is the default branch in every switch; it writes themeFolder/themeFileName.jpg and
     * keeps its dialog in the host's dialog field.
     */
    public ThemeDownloadTask(KeypadWallpaperAdapter host) {
        this.mode = 2;
        this.host = host;
        Log.e("dd", "");
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Each branch inflates the same keypad_progress_dialog layout; only the context, where the
        // dialog is kept and the close-button listener differ.
        switch (mode) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(KeypadWallpaperAdapter2.appContext);
                final View dialogView = View.inflate(KeypadWallpaperAdapter2.appContext, R.layout.keypad_progress_dialog, null);
                // Not cancelable, so back presses and outside touches do not dismiss it; the close
                // button and onCancelled dismiss it instead.
                builder.setCancelable(false);
                // The created dialog goes into the host's dialog field, which
                // DownloadDialogDismissListener and onCancelled read to dismiss it.
                builder.setView(dialogView);
                ((KeypadWallpaperAdapter2) host).dialog = builder.create();
                ((KeypadWallpaperAdapter2) host).dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                progressBar = (ProgressBar) DialogUtils.findView(0, (((KeypadWallpaperAdapter2) host).dialog.getWindow()), dialogView, R.id.progress);
                progressBar.setIndeterminate(true);
                statusText = dialogView.findViewById(R.id.statusText);
                closeButton = dialogView.findViewById(R.id.closeButton);
                // onPostExecute makes this close button visible on both success and failure.
                closeButton.setOnClickListener(new DownloadDialogDismissListener(this));
                loadingAnimation = dialogView.findViewById(R.id.loading_animation);
                successAnimation = dialogView.findViewById(R.id.success_animation);
                statusText.setText("Downloding");
                ((KeypadWallpaperAdapter2) host).dialog.show();
                return;
            }
            case 1: {
                ThemeAdapter adapter = (ThemeAdapter) host;
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                final View dialogView = View.inflate(adapter.context, R.layout.keypad_progress_dialog, null);
                builder.setView(dialogView);
                builder.setCancelable(false);
                // Kept in ThemeAdapter's static field rather than on the instance; onCancelled
                // dismisses it through the same field.
                ThemeAdapter.wallpaperDialog = builder.create();
                ThemeAdapter.wallpaperDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                progressBar = (ProgressBar) DialogUtils.findView(0, ThemeAdapter.wallpaperDialog.getWindow(), dialogView, R.id.progress);
                progressBar.setIndeterminate(true);
                statusText = dialogView.findViewById(R.id.statusText);
                closeButton = dialogView.findViewById(R.id.closeButton);
                // Mode 1 wires a different listener class, also built with this task.
                closeButton.setOnClickListener(new DialogDismissListener(this));
                loadingAnimation = dialogView.findViewById(R.id.loading_animation);
                successAnimation = dialogView.findViewById(R.id.success_animation);
                ThemeAdapter.wallpaperDialog.show();
                statusText.setText("Downloding");
                return;
            }
            default: {
                AlertDialog.Builder builder = new AlertDialog.Builder(KeypadWallpaperAdapter.appContext);
                final View dialogView = View.inflate(KeypadWallpaperAdapter.appContext, R.layout.keypad_progress_dialog, null);
                builder.setView(dialogView);
                builder.setCancelable(false);
                ((KeypadWallpaperAdapter) host).dialog = builder.create();
                ((KeypadWallpaperAdapter) host).dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                progressBar = (ProgressBar) DialogUtils.findView(0, ((KeypadWallpaperAdapter) host).dialog.getWindow(), dialogView, R.id.progress);
                progressBar.setIndeterminate(true);
                statusText = dialogView.findViewById(R.id.statusText);
                closeButton = dialogView.findViewById(R.id.closeButton);
                closeButton.setOnClickListener(new DismissTaskClickListener(this));
                loadingAnimation = dialogView.findViewById(R.id.loading_animation);
                successAnimation = dialogView.findViewById(R.id.success_animation);
                statusText.setText("Downloding");
                ((KeypadWallpaperAdapter) host).dialog.show();
                return;
            }
        }
    }

    @Override
    public final String doInBackground(String... params) {
        // The three branches differ only in host type, destination path and extension; the copy
        // loop and error handling are the same.
        switch (mode) {
            case 0: {
                KeypadWallpaperAdapter2 adapter = (KeypadWallpaperAdapter2) host;
                InputStream input = null;
                OutputStream output = null;
                try {
                    // params[0] is the source URL; any further parameters are ignored.
                    URL url = new URL(params[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // The length comes from this first connection, while the bytes are read
                    // through a second connection that url.openStream() opens.
                    int contentLength = connection.getContentLength();
                    // Reads go through an 8192-byte buffer and are copied out through a 1024-byte
                    // array.
                    input = new BufferedInputStream(url.openStream(), 8192);
                    output = new FileOutputStream(adapter.folderPath + "/" + adapter.fileBaseName + ".jpg");
                    byte[] buffer = new byte[1024];
                    long total = 0L;
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        total += read;
                        // Percent done, multiplied as a long before dividing: with 2048 bytes in
                        // total, the first 1024-byte read gives 100*1024/2048 = 50. If
                        // contentLength is 0, the division throws ArithmeticException, which the
                        // catch block turns into "Failed".
                        publishProgress((int) (100L * total / contentLength));
                        output.write(buffer, 0, read);
                    }
                    // On success, output is flushed and closed before input; the catch block deals
                    // with any stream left open when a step in the try throws.
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    // closeQuietly skips a stream that is still null and ignores errors on close,
                    // so cleanup cannot replace the original exception.
                    closeQuietly(input);
                    closeQuietly(output);
                    // A non-null output means the destination file was created, so the partial
                    // file is deleted rather than left at the target path.
                    if (output != null) {
                        new File(adapter.folderPath + "/" + adapter.fileBaseName + ".jpg").delete();
                    }
                    e.printStackTrace();
                    // onPostExecute treats any non-null result as a failure.
                    return "Failed";
                }
                // A null result tells onPostExecute the download succeeded.
                return null;
            }
            case 1: {
                ThemeAdapter adapter = (ThemeAdapter) host;
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url = new URL(params[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    input = new BufferedInputStream(url.openStream(), 8192);
                    // Runs before the FileOutputStream is created; that constructor throws if the
                    // target's directory does not exist.
                    Utils.createFolderInAppPackage(adapter.context, "theams");
                    output = new FileOutputStream(adapter.themeFolderPath + "/" + adapter.themeFileKey + ".mp4");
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
                    closeQuietly(input);
                    closeQuietly(output);
                    if (output != null) {
                        new File(adapter.themeFolderPath + "/" + adapter.themeFileKey + ".mp4").delete();
                    }
                    e.printStackTrace();
                    return "Failed";
                }
                return null;
            }
            default: {
                KeypadWallpaperAdapter adapter = (KeypadWallpaperAdapter) host;
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url = new URL(params[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int contentLength = connection.getContentLength();
                    input = new BufferedInputStream(url.openStream(), 8192);
                    output = new FileOutputStream(adapter.themeFolder + "/" + adapter.themeFileName + ".jpg");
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
                    closeQuietly(input);
                    closeQuietly(output);
                    if (output != null) {
                        new File(adapter.themeFolder + "/" + adapter.themeFileName + ".jpg").delete();
                    }
                    e.printStackTrace();
                    return "Failed";
                }
                return null;
            }
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Runs on the UI thread with the percent passed to publishProgress in doInBackground.
        progressBar.setProgress(values[0]);
    }

    /**
     * Closes c when it is non-null and swallows IOException; it is called only from the catch
     * blocks of doInBackground.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Failure view shared by all modes: it shows the close button, stops and hides the loading
     * animation, hides the progress bar and sets the status text, leaving the success animation
     * untouched.
     */
    private void showFailure() {
        closeButton.setVisibility(View.VISIBLE);
        loadingAnimation.setVisibility(View.GONE);
        loadingAnimation.cancelAnimation();
        progressBar.setVisibility(View.INVISIBLE);
        statusText.setText("Failed");
    }

    @Override
    public final void onPostExecute(String result) {
        // The only non-null value doInBackground returns is "Failed"; on this path mode 0 does not
        // refresh its adapter.
        if (result != null) {
            showFailure();
            // The row's download icon was hidden on the tap; a rebind shows it again for a retry.
            if (mode == 1) {
                ((ThemeAdapter) host).notifyDataSetChanged();
            } else if (mode != 0) {
                ((KeypadWallpaperAdapter) host).notifyDataSetChanged();
            }
            return;
        }
        // On success every mode shows the close button and starts the looping success animation,
        // and modes 1 and 2 also refresh the host adapter so its rows rebind.
        switch (mode) {
            case 0:
                closeButton.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                // Only mode 0 cancels the loading animation before hiding it; modes 1 and 2 just
                // set it to GONE.
                loadingAnimation.cancelAnimation();
                successAnimation.setVisibility(View.VISIBLE);
                successAnimation.setAnimation(R.raw.animation_success);
                // INFINITE repeat keeps the success animation looping until the dialog is
                // dismissed.
                successAnimation.setRepeatCount(LottieDrawable.INFINITE);
                successAnimation.playAnimation();
                statusText.setText("Success");
                progressBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                closeButton.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                successAnimation.setVisibility(View.VISIBLE);
                successAnimation.setAnimation(R.raw.animation_success);
                successAnimation.setRepeatCount(LottieDrawable.INFINITE);
                successAnimation.playAnimation();
                progressBar.setVisibility(View.INVISIBLE);
                statusText.setText("Success");
                ((ThemeAdapter) host).notifyDataSetChanged();
                return;
            default:
                closeButton.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                successAnimation.setVisibility(View.VISIBLE);
                successAnimation.setAnimation(R.raw.animation_success);
                successAnimation.setRepeatCount(LottieDrawable.INFINITE);
                successAnimation.playAnimation();
                statusText.setText("Success");
                progressBar.setVisibility(View.INVISIBLE);
                ((KeypadWallpaperAdapter) host).notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final void onCancelled() {
        // Runs instead of onPostExecute when the task is cancelled; each mode dismisses the dialog
        // from the same place onPreExecute stored it.
        switch (mode) {
            case 0:
                super.onCancelled();
                ((KeypadWallpaperAdapter2) host).dialog.dismiss();
                return;
            case 1:
                super.onCancelled();
                ThemeAdapter.wallpaperDialog.dismiss();
                return;
            default:
                super.onCancelled();
                ((KeypadWallpaperAdapter) host).dialog.dismiss();
                return;
        }
    }
}
