/*
 * Glide asset fetcher whose type picks the form of the data: 0 opens the asset as an
 * AssetFileDescriptor, and any other value opens it as an InputStream. loadResource, getDataClass
 * and close all branch on the same type, so the class Glide is told about matches the object it
 * later casts and closes.
 */
package com.belnofen.icallscreen.fetcher;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFetcher extends AssetPathFetcher {

    public final int type;

    public AssetFetcher(AssetManager assetManager, String path, int type) {
        super(assetManager, path);
        this.type = type;
    }

    @Override
    public final Object loadResource(AssetManager assetManager, String path) throws IOException {
        switch (this.type) {
            case 0: {
                // openFd needs the asset to be stored uncompressed in the package and throws
                // otherwise.
                return assetManager.openFd(path);
            }
            default: {
                return assetManager.open(path);
            }
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0: {
                return AssetFileDescriptor.class;
            }
            default: {
                return InputStream.class;
            }
        }
    }

    /**
     * The cast relies on loadResource having used the same type; any mismatch would throw
     * ClassCastException.
     */
    @Override
    public final void close(Object obj) throws IOException {
        switch (this.type) {
            case 0: {
                ((AssetFileDescriptor) obj).close();
                return;
            }
            default: {
                ((InputStream) obj).close();
                return;
            }
        }
    }
}
