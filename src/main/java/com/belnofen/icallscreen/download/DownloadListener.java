package com.belnofen.icallscreen.download;

/**
 * Told that a download has started, so the screen can show its "Downloading" state.
 */
public interface DownloadListener {
    void onDownloading();
}
