package com.belnofen.icallscreen.downloader;

import com.belnofen.icallscreen.download.DownloadRequest;

/**
 * Entry point for file downloads: download(url, dirPath, fileName).build() gives the request,
 * which starts with DownloadRequest.start.
 */
public final class Downloader {

    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    /** Holds the three parts of a request until build(). */
    public static final class Builder {
        public final String url;
        public final String dirPath;
        public final String fileName;

        public Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }
}
