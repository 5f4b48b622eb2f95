/*
 * Buffers writes to a file stream in an array borrowed from a Glide ArrayPool. It writes through
 * only when the array fills, on flush, or when a large write arrives while the buffer is empty.
 * close flushes, closes the wrapped stream even if flushing throws, and then returns the array to
 * the pool. Afterwards buffer is null, so any later write throws NullPointerException.
 */
package com.belnofen.icallscreen.fetcher;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public byte[] buffer;
    /**
     * Number of buffered bytes not yet written. A full buffer is written out at once, so between
     * calls this stays below buffer.length.
     */
    public int bufferPosition;
    public final OutputStream outputStream;

    public final ArrayPool pool;


    /**
     * The array comes from the pool, and every limit below uses buffer.length rather than 65536.
     */
    public PooledBufferedOutputStream(FileOutputStream outputStream, ArrayPool arrayPool) {
        this.outputStream = outputStream;
        this.pool = arrayPool;
        this.buffer = arrayPool.get(65536, byte[].class);
    }

    /**
     * A second close finds buffer already null, so the array is not put back into the pool twice.
     */
    @Override // java.io.Closeable, java.io.OutputStream, java.io.Flushable, java.lang.AutoCloseable
    public final void close() throws IOException {
        OutputStream outputStream = this.outputStream;
        try {
            flush();
        } finally {
            outputStream.close();
        }
        // hand the buffer back to the pool once the stream is closed
        byte[] currentBuffer = this.buffer;
        if (currentBuffer != null) {
            this.pool.put(currentBuffer);
            this.buffer = null;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        int position = this.bufferPosition;
        OutputStream outputStream = this.outputStream;
        if (position > 0) {
            outputStream.write(this.buffer, 0, position);
            this.bufferPosition = 0;
        }
        outputStream.flush();
    }

    @Override // java.io.OutputStream
    public final void write(int value) throws IOException {
        byte[] bytes = this.buffer;
        int position = this.bufferPosition;
        this.bufferPosition = position + 1;
        bytes[position] = (byte) value;
        if (this.bufferPosition == bytes.length && this.bufferPosition > 0) {
            this.outputStream.write(bytes, 0, this.bufferPosition);
            this.bufferPosition = 0;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    /**
     * When nothing is pending and the rest fills at least a whole buffer, it goes straight to the
     * wrapped stream; otherwise it is copied in pieces that fill the buffer. With a 65536-byte
     * buffer and 60000 pending, writing 10000 copies 5536, writes the full buffer, then copies the
     * last 4464. A zero length copies nothing.
     */
    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        int written = 0;
        while (true) {
            int remaining = length - written;
            int position = offset + written;
            int pending = this.bufferPosition;
            OutputStream outputStream = this.outputStream;
            if (pending != 0 || remaining < this.buffer.length) {
                int min = Math.min(remaining, this.buffer.length - pending);
                System.arraycopy(bytes, position, this.buffer, this.bufferPosition, min);
                int newPosition = this.bufferPosition + min;
                this.bufferPosition = newPosition;
                written += min;
                byte[] currentBuffer = this.buffer;
                if (newPosition == currentBuffer.length && newPosition > 0) {
                    outputStream.write(currentBuffer, 0, currentBuffer.length);
                    this.bufferPosition = 0;
                }
                if (written >= length) {
                    return;
                }
            } else {
                outputStream.write(bytes, position, remaining);
                return;
            }
        }
    }
}
