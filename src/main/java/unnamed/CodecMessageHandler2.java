/*
 * Runs buffer-queueing requests for a MediaCodecWrapper on the handler's looper thread. Message 0
 * carries QueueParams for a plain queueInputBuffer, and 1 carries QueueParams with CryptoInfo for
 * a secure queue. Message 2 opens the wrapper's condition, and any other code is recorded as an
 * IllegalStateException in the same pending-error slot. The codec, condition and error slot all
 * belong to the wrapper, and the handler only reads them through it.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Handles messages from {@link MediaCodecWrapper} that queue input buffers
 * on this handler's thread. Failures from {@link MediaCodec#queueInputBuffer}
 * and {@link MediaCodec#queueSecureInputBuffer} are kept as the wrapper's
 * pending error; used parameter objects go back to the shared pool.
 */
public final class CodecMessageHandler2 extends Handler {
    /**
     * Source of the codec, the pending-error reference and the condition used by the cases below.
     */
    final MediaCodecWrapper wrapper;

    public CodecMessageHandler2(MediaCodecWrapper wrapper, Looper looper) {
        super(looper);
        this.wrapper = wrapper;
    }

    @Override
    public void handleMessage(Message msg) {
        MediaCodecWrapper wrapper = this.wrapper;
        // Stays null for message 2 and unknown codes, so only messages that carried QueueParams
        // return an object to the pool.
        QueueParams params = null;
        switch (msg.what) {
            case 0: {
                params = (QueueParams) msg.obj;
                int index = params.index;
                int offset = params.offset;
                int size = params.size;
                long presentationTimeUs = params.presentationTimeUs;
                int flags = params.flags;
                try {
                    wrapper.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
                } catch (RuntimeException e) {
                    AtomicReference pendingError = wrapper.pendingError;
                    // Keep only the first error
                    while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {}
                }
                break;
            }
            case 1: {
                params = (QueueParams) msg.obj;
                int index = params.index;
                int offset = params.offset;
                MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
                long presentationTimeUs = params.presentationTimeUs;
                int flags = params.flags;
                try {
                    // Secure queueing is serialized across every wrapper through the static
                    // queueLock, while plain queueing at case 0 takes no lock.
                    synchronized (MediaCodecWrapper.queueLock) {
                        wrapper.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
                    }
                } catch (RuntimeException e) {
                    AtomicReference pendingError = wrapper.pendingError;
                    while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {}
                }
                break;
            }
            case 2:
                // Because a Handler runs its messages one at a time in queue order, a thread
                // waiting on this condition resumes only after earlier undelayed messages to this
                // handler have been handled.
                wrapper.condition.open();
                break;
            default: {
                AtomicReference pendingError = wrapper.pendingError;
                // The unknown message code becomes the exception text, for example what = 7 gives
                // the message "7".
                IllegalStateException e = new IllegalStateException(String.valueOf(msg.what));
                while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {}
                break;
            }
        }
        // Runs after both success and a caught failure, so params is recycled either way; the lock
        // guards the static ArrayDeque, which is not thread-safe on its own.
        if (params != null) {
            ArrayDeque pool = MediaCodecWrapper.paramsPool;
            synchronized (pool) {
                pool.add(params);
            }
        }
    }
}
