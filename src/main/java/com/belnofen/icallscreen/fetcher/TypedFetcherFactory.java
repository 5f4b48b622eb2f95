/*
 * Builds a fetcher chosen by type. Type 0 wraps the object in ObjectDataFetcher, type 1 passes a
 * ParcelFileDescriptor to NUL, and any other type passes a ByteBuffer to ByteBufferFetcher with
 * the first argument 24. getDataClass answers for every type except 0, which throws
 * UnsupportedOperationException.
 */
package com.belnofen.icallscreen.fetcher;

import android.os.ParcelFileDescriptor;

import com.belnofen.icallscreen.support.ByteBufferFetcher;

import java.nio.ByteBuffer;

public final class TypedFetcherFactory implements DataFetcherFactory {

    public final int type;

    public TypedFetcherFactory(int type) {
        this.type = type;
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0: {
                throw new UnsupportedOperationException("Not implemented");
            }
            case 1: {
                return ParcelFileDescriptor.class;
            }
            default: {
                return ByteBuffer.class;
            }
        }
    }

    @Override
    public final DataFetcher buildFetcher(Object obj) {
        switch (this.type) {
            case 0: {
                return new ObjectDataFetcher(obj);
            }
            case 1: {
                return new com.bumptech.glide.load.data.NUL((ParcelFileDescriptor) obj);
            }
            default: {
                return new ByteBufferFetcher(24, (ByteBuffer) obj);
            }
        }
    }
}
