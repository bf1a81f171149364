package com.hihonor.searchservice.common.util;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Streaming byte reader with a reusable buffer.
 *
 * This class provides methods for reading bytes from {@link FileChannel} incrementally,
 * helping clients avoid re-allocating temporary byte arrays.
 *
 */

public class ByteReader {
    private static int defaultBufferSize = 256 * 1024;
    /**
     * The pool holds at most five readers; offer drops any extra one. Weak references let idle
     * pooled buffers be garbage collected.
     */
    private static Queue<WeakReference<ByteReader>> readerQueue = new LinkedBlockingQueue<>(5);
    private ByteBuffer byteBuffer;

    /**
     * Obtains a pooled ByteReader, or creates a new one if none is available.
     *
     * @return ByteReader
     */
    public static ByteReader obtain() {
        ByteReader byteReader;
        // Entries whose reader was already collected are skipped; the loop ends at the first live
        // reader or, once the queue is empty, with a new one.
        while (true) {
            WeakReference<ByteReader> byteReaderRef = readerQueue.poll();
            if (byteReaderRef == null) {
                byteReader = new ByteReader();
                break;
            } else {
                byteReader = byteReaderRef.get();
                if (byteReader != null) {
                    break;
                }
            }
        }
        return byteReader;
    }

    /**
     * Only readers created afterwards use the new size; pooled readers keep the buffer they were
     * built with.
     */
    public static void setDefaultBufferSize(int bufferSize) {
        defaultBufferSize = bufferSize;
    }

    private ByteReader() {
        this.byteBuffer = ByteBuffer.allocate(defaultBufferSize);
    }

    /**
     * Obtains the buffer holding bytes read from channel.
     *
     * @return The underlying byte buffer
     */
    public byte[] buffer() {
        // The whole backing array is returned; only the first n bytes from the last read are
        // valid.
        return this.byteBuffer.array();
    }

    /**
     * Reads a sequence of bytes from the channel into the internal buffer.
     *
     * @param fileChannel The channel to be read
     * @return The number of bytes read, possibly zero, or -1
     * if the channel has reached end-of-stream
     * @throws IOException Exception is thrown if fails for some reason
     */
    public int read(FileChannel fileChannel) throws IOException {
        // Clearing first means each read starts at offset 0, so buffer()[0..n) matches the
        // returned count.
        this.byteBuffer.clear();
        return fileChannel.read(this.byteBuffer);
    }

    /**
     * Nothing stops the same reader being offered twice, and it must not be used after this call,
     * since obtain may give it to another caller.
     */
    public void recycle() {
        this.byteBuffer.clear();
        readerQueue.offer(new WeakReference<>(this));
    }
}
