/*
 * AsyncTask that downloads one ringtone from a URL into the app's ringtone folder while a progress
 * dialog is shown. onPreExecute builds the dialog on the UI thread and stores its views in fields.
 * doInBackground streams the response to a file and publishes percentages, and onProgressUpdate
 * moves the bar. onPostExecute asks the media scanner to index the file and switches the dialog to
 * success or failure. The dialog and its dismiss view are stored on the RingtoneAdapter passed in,
 * so that adapter shares them.
 */
package com.belnofen.icallscreen.adapter;

import com.belnofen.icallscreen.R;

import android.app.AlertDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.belnofen.icallscreen.consent.DispatchRunnable;
import com.belnofen.icallscreen.ui.DialogUtils;
import com.belnofen.icallscreen.text.PathUtils;
import com.belnofen.icallscreen.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class RingtoneDownloadTask extends AsyncTask {
   /**
    * Supplies the context, activity and target file names; the task writes state.dialog and
    * state.playIcon.
    */
   public final RingtoneAdapter downloadState;
   public TextView statusText;
   public LottieAnimationView loadingAnimation;
   public LottieAnimationView successAnimation;
   public ProgressBar progressBar;
   /**
    * Set only after the whole stream was written and closed; onPostExecute reads it to choose
    * success or failure.
    */
   private boolean downloaded;

   public RingtoneDownloadTask(RingtoneAdapter downloadState) {
      super();
      this.downloadState = downloadState;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      // Only the first parameter is used, as the URL string.
      String[] urls = {(String)params[0]};
      RingtoneAdapter state = this.downloadState;
      String result = null;
      HttpURLConnection connection;
      try {
         connection = (HttpURLConnection)new URL(urls[0]).openConnection();
      } catch (IOException e) {
         e.printStackTrace();
         connection = null;
      }

      try {
         connection.connect();
      } catch (IOException e) {
         e.printStackTrace();
      }

      InputStream inputStream = null;
      FileOutputStream stream = null;
      File file = null;
      try {
         if (connection.getResponseCode() == 200) {
            // Can be -1 when the server sends no length, and progress is then not published.
            int contentLength = connection.getContentLength();
            inputStream = connection.getInputStream();
            String folder = Utils.createFolderInAppPackage(state.context, "ringtone");
            // The file is named after state.selectedPath with an .mp3 suffix, inside the folder
            // returned for "ringtone".
            file = new File(folder + File.separator + state.selectedPath + ".mp3");
            stream = new FileOutputStream(file);
            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[4096];
            long total = 0L;

            while(true) {
               int read = inputStream.read(buffer);
               IOException error;
               if (read == -1) {
                  try {
                     stream.close();
                     inputStream.close();
                     connection.disconnect();
                     this.downloaded = true;
                     // The folder path is the success result that onPostExecute uses to locate the
                     // file.
                     return folder;
                  } catch (IOException e) {
                     error = e;
                  }
               } else {
                  // Cancellation is checked before each chunk is written. A cancelled task closes
                  // everything and returns null, leaving downloaded false.
                  if (!this.isCancelled()) {
                     total += (long)read;
                     if (contentLength > 0) {
                        // Computed in long so that 100 * total cannot overflow; e.g. 50000 of
                        // 200000 bytes gives 100 * 50000 / 200000 = 25.
                        this.publishProgress(new Integer[]{(int)(100L * total / contentLength)});
                     }

                     stream.write(buffer, 0, read);
                     continue;
                  }

                  inputStream.close();
                  try {
                     stream.close();
                     inputStream.close();
                     connection.disconnect();
                     return result;
                  } catch (IOException e) {
                     error = e;
                  }
               }

               return error.toString();
            }
         }

         connection.disconnect();
         // A non-200 response ends here with a message string instead of a folder path.
         result = "Please Enter Valid Name";
      } catch (IOException e) {
         // On an I/O error both streams are closed if open and the partly written file is deleted.
         e.printStackTrace();
         try {
            if (stream != null) {
               stream.close();
            }
            if (inputStream != null) {
               inputStream.close();
            }
         } catch (IOException closeError) {
            closeError.printStackTrace();
         }
         connection.disconnect();
         if (file != null) {
            file.delete();
         }
      }

      return result;
   }

   @Override
   public final void onPostExecute(Object value) {
      String folder = (String)value;
      RingtoneAdapter state = this.downloadState;
      // A null result, from cancellation or an I/O error, skips the media scan.
      if (folder != null) {
         StringBuilder pathBuilder = PathUtils.builderOf(folder);
         // The scanned path is the folder joined with state.currentName.
         File file = new File(pathBuilder.append(File.separator).append(state.currentName).toString());
         if (file.exists()) {
            String[] paths = new String[]{file.getAbsolutePath()};
            MediaScanListener scanListener = new MediaScanListener();
            MediaScannerConnection.scanFile(state.context, paths, null, scanListener);
         }
      }

      LottieAnimationView animation = this.loadingAnimation;
      animation.setVisibility(View.GONE);
      animation.cancelAnimation();
      animation = this.successAnimation;
      if (this.downloaded) {
         animation.setVisibility(View.VISIBLE);
         animation.setAnimation(R.raw.success_tick);
         // The success tick loops indefinitely.
         animation.setRepeatCount(LottieDrawable.INFINITE);
         animation.playAnimation();
      }
      this.statusText.setText(this.downloaded ? "Success" : "Failed");
      this.progressBar.setVisibility(View.INVISIBLE);
      // The view given the dismiss listener in onPreExecute is shown only once the task ends.
      state.playIcon.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onPreExecute() {
      super.onPreExecute();
      RingtoneAdapter state = this.downloadState;
      AlertDialog.Builder builder = new AlertDialog.Builder(state.context);
      View dialogView = View.inflate(state.context, R.layout.download_dialog, null);
      builder.setView(dialogView);
      state.dialog = builder.create();
      state.dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
      View progressView = DialogUtils.findView(0, state.dialog.getWindow(), dialogView, R.id.progressBar);
      this.progressBar = (ProgressBar)progressView;
      this.progressBar.setIndeterminate(true);
      this.statusText = dialogView.findViewById(R.id.statusText);
      state.playIcon = dialogView.findViewById(R.id.dismisslayout);
      state.playIcon.setOnClickListener(new DismissClickListener(this));
      this.loadingAnimation = dialogView.findViewById(R.id.animationView);
      this.successAnimation = dialogView.findViewById(R.id.animationView2);
      state.activity.runOnUiThread(new DispatchRunnable(20, this));
      state.dialog.show();
   }

   @Override
   public final void onProgressUpdate(Object[] values) {
      Integer[] progress = (Integer[])values;
      super.onProgressUpdate(progress);
      // Only the first value is used, a percentage from 0 to 100.
      this.progressBar.setProgress(progress[0].intValue());
   }
}
