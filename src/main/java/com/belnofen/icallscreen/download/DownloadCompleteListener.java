package com.belnofen.icallscreen.download;

/**
 * Told that a download finished successfully.
 */
public interface DownloadCompleteListener {
    void onSuccess();
}
