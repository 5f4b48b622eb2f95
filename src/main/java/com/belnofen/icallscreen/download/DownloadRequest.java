/*
 * Downloads one URL into a file on a worker thread and reports back through a Handler bound to the
 * main looper. The callbacks therefore run on the UI thread, after run has posted them. Steps go
 * in order: connect, post onDownloading, create the folder, then copy the stream to the file. Any
 * exception during these steps deletes the file and ends the thread without posting onSuccess.
 */
package com.belnofen.icallscreen.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One file download from url into dirPath/fileName, run on a background thread. startListener is
 * told when the transfer begins and the listener given to start() when the file is saved, both on
 * the main thread. A failed download tells neither and leaves no file behind.
 */
public class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public DownloadListener startListener;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public void start(final DownloadCompleteListener completeListener) {
        // The Handler is made here on the calling thread, but because it uses the main looper, the
        // posts reach the UI thread wherever start is called from.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(dirPath, fileName);
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // onDownloading is posted only once the connection is open, before any byte is
                    // read.
                    connection.connect();
                    if (startListener != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                startListener.onDownloading();
                            }
                        });
                    }
                    // The result of mkdirs is ignored; a folder that already exists is fine, and a
                    // folder it cannot create makes the FileOutputStream below throw.
                    new File(dirPath).mkdirs();
                    try {
                        InputStream in = connection.getInputStream();
                        try {
                            OutputStream out = new FileOutputStream(file);
                            try {
                                byte[] buffer = new byte[8192];
                                int read;
                                // read returns -1 at the end of the stream; only read bytes are
                                // written, because the last chunk is usually shorter than 8192.
                                while ((read = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, read);
                                }
                            } finally {
                                out.close();
                            }
                        } finally {
                            in.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // Removes a partly written file so a failed download leaves nothing at
                    // dirPath/fileName.
                    file.delete();
                    return;
                }
                // A null completeListener is allowed; the file is still saved.
                if (completeListener != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            completeListener.onSuccess();
                        }
                    });
                }
            }
        }).start();
    }
}
