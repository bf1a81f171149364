/*
 * Output buffer that returns itself to its owning decoder on release. The kind given at
 * construction decides which decoder type owner is cast to and how the buffer is pooled.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import androidx.media3.decoder.Decoder;

public final class QueueInsertTask extends DecoderOutputBuffer {
    public final int kind;
    public final Decoder owner;

    public QueueInsertTask(Decoder decoder, int i) {
        super(2);
        this.kind = i;
        this.owner = decoder;
    }

    // hands this buffer back to the owning decoder's pool
    @Override
    public final void release() {
        switch (this.kind) {
            case 0: {
                ArrayDeque arrayDeque = ((QueueingDecoder) this.owner).outputQueue;
                // Preconditions throw if the queue already holds two buffers or already contains
                // this one. The buffer is cleared and pushed to the front, so it is taken first.
                Preconditions.checkState(arrayDeque.size() < 2);
                Preconditions.checkArgument(!arrayDeque.contains(this));
                clear();
                arrayDeque.addFirst(this);
                return;
            }
            default: {
                BaseBufferDecoder bufferDecoder = (BufferDecoder2) this.owner;
                // Under the decoder lock, the cleared buffer is stored at the current free count,
                // and the count then grows by one; a single waiter is woken while input buffers
                // are queued.
                synchronized (bufferDecoder.lock) {
                    clear();
                    int i = bufferDecoder.availableOutputBufferCount++;
                    bufferDecoder.availableOutputBuffers[i] = this;
                    if (!bufferDecoder.queuedInputBuffers.isEmpty() && bufferDecoder.availableOutputBufferCount > 0) {
                        bufferDecoder.lock.notify();
                    }
                    return;
                }
            }
        }
    }
}
