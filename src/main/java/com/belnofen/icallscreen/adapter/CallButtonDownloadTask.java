/*
 * Downloads one or more image URLs on a background thread into a per-set folder under the app
 * package, with a dialog that cannot be dismissed by back press or outside touch. onPreExecute
 * builds the dialog and stores it on the owning ButtonStyleAdapter. doInBackground streams each
 * URL to disk and publishes percentages. onPostExecute reports success or failure and refreshes
 * the adapter. Stream, folder and file-name state live in fields of the owner adapter, so the
 * dialog that onCancelled and the close button dismiss is the one onPreExecute created.
 */
package com.belnofen.icallscreen.adapter;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.belnofen.icallscreen.R;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class CallButtonDownloadTask extends AsyncTask {
    /**
     * Number of URLs passed to execute; set at the start of doInBackground.
     */
    public int fileCount;
    public final ButtonStyleAdapter owner;
    /**
     * Length reported for the current URL; when it is not positive (for example -1 when unknown),
     * no progress is published.
     */
    public int contentLength;

    /**
     * Kept in a field so the catch block can close whichever file stream was open when a read or
     * write failed.
     */
    public FileOutputStream outputStream;
    public ProgressBar progressBar;
    public TextView statusText;
    public ImageView closeButton;
    public LottieAnimationView loadingAnimation;
    public LottieAnimationView successAnimation;

    public CallButtonDownloadTask(ButtonStyleAdapter buttonStyleAdapter) {
        this.owner = buttonStyleAdapter;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // error is never reset to null, so one failed URL makes the whole run report failure even
        // if later URLs succeed.
        String[] strArr = (String[]) objArr;
        this.fileCount = strArr.length;
        String error = null;
        for (int i = 0; i < this.fileCount; i++) {
            String str = strArr[i];
            ButtonStyleAdapter buttonStyleAdapter = this.owner;
            try {
                // A URL that is malformed or not HTTP fails here or at the cast and lands in the
                // outer catch.
                URLConnection openConnection = (HttpURLConnection) new URL(str).openConnection();
                File outFile = null;
                try {
                    openConnection.connect();
                    String str2 = buttonStyleAdapter.label;
                    this.contentLength = openConnection.getContentLength();
                    buttonStyleAdapter.inputStream = openConnection.getInputStream();
                    // The URL's parent folder names the button set.
                    String[] split = str.split("/");
                    // A URL with no slash leaves split.length - 2 negative; the index error is
                    // caught below and counted as a failure.
                    buttonStyleAdapter.folderName = split[split.length - 2];
                    // For .../red/accept.png the slice is /accept, which holds no dot, so indexOf
                    // gives -1 and the whole slice, slash included, becomes the name; for a.b.png
                    // only b survives.
                    String substring = str.substring(str.lastIndexOf("/"), str.lastIndexOf("."));
                    buttonStyleAdapter.declineExtension = substring.substring(substring.indexOf(".") + 1, substring.length());
                    String createFolderInAppPackage = Utils.createFolderInAppPackage(buttonStyleAdapter.context, "call_button" + File.separator + buttonStyleAdapter.folderName);
                    // Saved as .png whatever the URL's extension; the leading slash in the name
                    // gives a double slash, which File treats as one.
                    outFile = new File(createFolderInAppPackage + "/" + buttonStyleAdapter.declineExtension + ".png");
                    this.outputStream = new FileOutputStream(outFile);
                    // Copies in 4 KB chunks until read returns -1.
                    byte[] bArr = new byte[4096];
                    long j = 0;
                    while (true) {
                        int read = buttonStyleAdapter.inputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        long j2 = j + read;
                        int total = this.contentLength;
                        if (total > 0) {
                            // The long arithmetic keeps 100 * bytes from overflowing on large
                            // files; 8192 of 16384 bytes gives 50.
                            publishProgress(new Integer[]{(int) ((100 * j2) / total)});
                        }
                        this.outputStream.write(bArr, 0, read);
                        j = j2;
                    }
                    this.outputStream.close();
                    buttonStyleAdapter.inputStream.close();
                } catch (Exception e) {
                    // The loop carries on to the next URL after recording the failure.
                    error = e.toString();
                    InputStream inputStream = buttonStyleAdapter.inputStream;
                    // Each close is wrapped on its own so a failing close cannot hide the original
                    // error or skip the other close.
                    try { if (this.outputStream != null) this.outputStream.close(); } catch (Exception ignored) {}
                    try { if (inputStream != null) inputStream.close(); } catch (Exception ignored) {}
                    // A partial file would pass the exists() checks as a downloaded style.
                    if (outFile != null) outFile.delete();
                }
            } catch (Exception e2) {
                // A URL that cannot be opened is skipped.
                error = e2.toString();
            }
        }
        // Null means every URL was saved; otherwise the text of the last exception.
        return error;
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
        this.owner.dialog.dismiss();
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        this.progressBar.setVisibility(View.INVISIBLE);
        this.closeButton.setVisibility(View.VISIBLE);
        this.loadingAnimation.setVisibility(View.GONE);
        this.loadingAnimation.cancelAnimation();
        // Both outcomes leave the dialog open with the close button visible and refresh the
        // owner's rows.
        if (str != null) {
            this.statusText.setText("Download failed");
            this.owner.notifyDataSetChanged();
            return;
        }
        this.successAnimation.setVisibility(View.VISIBLE);
        this.successAnimation.setAnimation(R.raw.success_tick);
        // The tick loops until the user closes the dialog.
        this.successAnimation.setRepeatCount(LottieDrawable.INFINITE);
        this.successAnimation.playAnimation();
        this.statusText.setText("Success");
        this.owner.notifyDataSetChanged();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        ButtonStyleAdapter buttonStyleAdapter = this.owner;
        AlertDialog.Builder builder = new AlertDialog.Builder(buttonStyleAdapter.context);
        View inflate = View.inflate(buttonStyleAdapter.context, R.layout.download_dialog, null);
        builder.setView(inflate);
        // Not cancelable, so back press and outside touches leave it open; it is closed by the
        // close button or onCancelled.
        builder.setCancelable(false);
        buttonStyleAdapter.dialog = builder.create();
        buttonStyleAdapter.dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        this.progressBar = (ProgressBar) DialogUtils.findView(0, buttonStyleAdapter.dialog.getWindow(), inflate, R.id.progressBar);
        // Indeterminate, so the percentages sent through onProgressUpdate are not what the bar
        // displays.
        this.progressBar.setIndeterminate(true);
        this.statusText = inflate.findViewById(R.id.statusText);
        this.closeButton = inflate.findViewById(R.id.dismisslayout);
        this.closeButton.setOnClickListener(new DismissDialogClickListener2(this));
        this.loadingAnimation = inflate.findViewById(R.id.animationView);
        this.successAnimation = inflate.findViewById(R.id.animationView2);
        this.statusText.setText("Downloding");
        buttonStyleAdapter.dialog.show();
    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        Integer[] numArr = (Integer[]) objArr;
        super.onProgressUpdate(numArr);
        // The single published value is a percent from 0 to 100.
        this.progressBar.setProgress(numArr[0].intValue());
    }
}
