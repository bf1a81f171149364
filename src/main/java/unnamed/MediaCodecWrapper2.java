/*
 * Pairs a MediaCodec with the HandlerThread and handler that serve it, plus a static pool of
 * reusable PooledMessage objects shared by all instances. release is a blocking handshake: it
 * posts message 2 and waits on the latch.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/** Wraps a {@link MediaCodec} instance with a background handler thread. */
public final class MediaCodecWrapper2 {

    public static final ArrayDeque<PooledMessage> POOL = new ArrayDeque<>();
    public static final Object POOL_LOCK = new Object();

    public final MediaCodec codec;
    public final HandlerThread thread;

    public final CountDownLatchHelper latch;

    public final AtomicReference pending;

    public MessageHandler handler;

    public MediaCodecWrapper2(MediaCodec codec, HandlerThread thread) {
        this.latch = new CountDownLatchHelper(0);
        this.codec = codec;
        this.thread = thread;
        this.pending = new AtomicReference<>();
    }

    public static PooledMessage obtain() {
        synchronized (POOL) {
            // Reuses the oldest pooled message, or allocates one when the pool is empty, while
            // holding the lock on POOL.
            return POOL.isEmpty() ? new PooledMessage() : POOL.removeFirst();
        }
    }

    public final void release() {
        if (!started) return;
        try {
            // Dropping every queued callback and message first makes message 2 the next thing the
            // handler runs.
            handler.removeCallbacksAndMessages(null);
            latch.reset();
            handler.obtainMessage(2).sendToTarget();
            latch.await();
        } catch (InterruptedException ex) {
            // The interrupt flag is restored before wrapping, so callers further up still see it.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(ex);
        }
    }

    public boolean started;
}
