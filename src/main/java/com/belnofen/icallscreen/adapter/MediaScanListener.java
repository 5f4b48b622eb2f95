/*
 * Callback for MediaScannerConnection scans; on completion it only writes a log line and ignores
 * the path and uri.
 */
package com.belnofen.icallscreen.adapter;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Log.e("ss", "");
    }
}
