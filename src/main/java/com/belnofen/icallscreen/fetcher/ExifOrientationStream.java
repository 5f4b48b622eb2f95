/*
 * Wraps an input stream and splices extra bytes into it. Output positions 0 and 1 come from the
 * wrapped stream, positions 2 through 30 from EXIF_HEADER, and position 31 is the orientation
 * byte. After that, reads continue from the wrapped stream at its third byte. bytesRead counts
 * output bytes and is the only state.
 */
package com.belnofen.icallscreen.fetcher;

import com.belnofen.icallscreen.observable.SelectionStrings;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {

    public static final byte[] EXIF_HEADER = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
    public static final int HEADER_LENGTH = 31;
    public int bytesRead;
    public final byte orientation;

    /**
     * Accepts -1 through 8 and throws IllegalArgumentException for any other value; the value is
     * stored as a single byte.
     */
    public ExifOrientationStream(InputStream inputStream, int orientation) {
        super(inputStream);
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException(SelectionStrings.appendNumber(orientation, "Cannot add invalid orientation: "));
        }
        this.orientation = (byte) orientation;
    }

    /**
     * Refused because bytesRead cannot be rewound; mark and reset would put the spliced bytes in
     * the wrong place.
     */
    @Override // java.io.FilterInputStream, java.io.InputStream
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    /**
     * Each call serves only one region. On a new stream with length 100, the first call returns 2
     * source bytes, the second 29 header bytes, the third the orientation byte, and later calls
     * read the source.
     */
    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int count;
        int position = this.bytesRead;
        if (position > 31) {
            count = super.read(buffer, offset, length);
        } else if (position == 31) {
            buffer[offset] = this.orientation;
            count = 1;
        } else if (position < 2) {
            count = super.read(buffer, offset, 2 - position);
        } else {
            count = Math.min(31 - position, length);
            System.arraycopy(EXIF_HEADER, this.bytesRead - 2, buffer, offset, count);
        }
        if (count > 0) {
            this.bytesRead += count;
        }
        return count;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    /**
     * bytesRead moves forward by the count the wrapped stream actually skipped.
     */
    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long byteCount) throws IOException {
        long skip = super.skip(byteCount);
        if (skip > 0) {
            this.bytesRead = (int) (this.bytesRead + skip);
        }
        return skip;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int read;
        int position = this.bytesRead;
        if (position < 2 || position > 31) {
            read = super.read();
        } else if (position == 31) {
            read = this.orientation;
        } else {
            // Masking with 255 returns header bytes as 0 to 255, as read() requires, rather than
            // as negative values.
            read = EXIF_HEADER[position - 2] & 255;
        }
        if (read != -1) {
            this.bytesRead++;
        }
        return read;
    }
}
