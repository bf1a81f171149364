/*
 * Runs on the looper it is given and carries out the work that CodecInputEnqueuer posts: plain or
 * secure input-buffer queuing, opening its condition, or recording an unknown request. Failures
 * are not thrown here. They are stored in the enqueuer's pendingException, where another thread
 * can read them. Each parameter object taken from a message goes back to the shared static pool
 * afterwards, so the objects are reused rather than made anew.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecMessageHandler extends Handler {
    final CodecInputEnqueuer owner;

    public CodecMessageHandler(CodecInputEnqueuer enqueuer, Looper looper) {
        super(looper);
        this.owner = enqueuer;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        CodecInputEnqueuer enqueuer = this.owner;
        ArrayDeque<InputBufferParams> pool = CodecInputEnqueuer.paramsPool;
        enqueuer.getClass();
        int what = message.what;
        InputBufferParams params = null;
        // Dispatch on message.what: 0 queues a plain buffer, 1 a secure one, 2 opens the
        // condition, and anything else is stored as an IllegalStateException whose message is the
        // code.
        if (what != 0) {
            if (what != 1) {
                if (what != 2) {
                    AtomicReference pendingException = enqueuer.pendingException;
                    IllegalStateException error = new IllegalStateException(String.valueOf(message.what));
                    // Keep only the first error
                    while (!pendingException.compareAndSet(null, error) && pendingException.get() == null) {
                    }
                } else {
                    // Carries no parameters, so params stays null and nothing returns to the pool.
                    enqueuer.condition.open();
                }
            } else {
                params = (InputBufferParams) message.obj;
                int index = params.index;
                int offset = params.offset;
                MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
                long presentationTimeUs = params.presentationTimeUs;
                int flags = params.flags;
                try {
                    // Secure queuing runs under the static queueLock, so it is serialized with any
                    // other code holding that same lock.
                    synchronized (CodecInputEnqueuer.queueLock) {
                        enqueuer.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
                    }
                } catch (RuntimeException e) {
                    AtomicReference pendingException = enqueuer.pendingException;
                    while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                    }
                }
            }
        } else {
            params = (InputBufferParams) message.obj;
            int index = params.index;
            int offset = params.offset;
            int size = params.size;
            long presentationTimeUs = params.presentationTimeUs;
            int flags = params.flags;
            try {
                enqueuer.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
            } catch (RuntimeException e2) {
                AtomicReference pendingException = enqueuer.pendingException;
                while (!pendingException.compareAndSet(null, e2) && pendingException.get() == null) {
                }
            }
        }
        // Only the 0 and 1 cases set params. The pool is a plain ArrayDeque that other threads
        // also reach, hence the lock around add.
        if (params != null) {
            ArrayDeque<InputBufferParams> pool2 = CodecInputEnqueuer.paramsPool;
            synchronized (pool2) {
                pool2.add(params);
            }
        }
    }
}
