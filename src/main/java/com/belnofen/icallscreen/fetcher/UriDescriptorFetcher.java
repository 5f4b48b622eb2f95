/*
 * Glide content-URI fetcher that opens the URI read-only through the ContentResolver. Type 0
 * yields the AssetFileDescriptor itself, and any other type yields the ParcelFileDescriptor inside
 * it. getDataClass and close branch the same way, so the declared class, the loaded object and the
 * cast in close agree.
 */
package com.belnofen.icallscreen.fetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class UriDescriptorFetcher extends LocalUriFetcher {

    public final int type;

    public UriDescriptorFetcher(ContentResolver contentResolver, Uri uri, int type) {
        super(contentResolver, uri);
        this.type = type;
    }

    @Override
    public final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        switch (this.type) {
            case 0: {
                AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (descriptor != null) {
                    return descriptor;
                }
                // openAssetFileDescriptor can return null, and that case becomes a
                // FileNotFoundException naming the URI, so callers never get a null result.
                throw new FileNotFoundException("FileDescriptor is null for: " + uri);
            }
            default: {
                AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (descriptor != null) {
                    // Only the inner ParcelFileDescriptor is kept, and close later closes that
                    // descriptor rather than the wrapper.
                    return descriptor.getParcelFileDescriptor();
                }
                throw new FileNotFoundException("FileDescriptor is null for: " + uri);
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
                return ParcelFileDescriptor.class;
            }
        }
    }

    @Override
    public final void close(Object obj) throws IOException {
        switch (this.type) {
            case 0: {
                ((AssetFileDescriptor) obj).close();
                return;
            }
            default: {
                ((ParcelFileDescriptor) obj).close();
                return;
            }
        }
    }
}
