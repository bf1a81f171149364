/*
 * Returns a reusable buffer to its owner's pool, choosing the pool by kind. Kind 0 pushes onto a
 * DefaultActionProcessor's deque. Other kinds append to a ByteBufferDecoder's task array under its
 * lock and wake a waiter. Both paths clear the buffer before it is stored, and the owner must be
 * the type that its kind casts to.
 */
package unnamed;

import java.util.ArrayDeque;

public final class EnqueueTask extends ReusableBuffer {
    public final int kind;
    public final BufferOwner owner;

    public EnqueueTask(BufferOwner owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void enqueue() {
        switch (this.kind) {
            case 0:
                ArrayDeque arrayDeque = ((DefaultActionProcessor) this.owner).queue;
                // The deque may already hold at most one buffer, and this buffer must not be in
                // it; otherwise the Preconditions check throws before anything changes.
                com.google.common.base.Preconditions.checkState(arrayDeque.size() < 2);
                com.google.common.base.Preconditions.checkArgument(!arrayDeque.contains(this));
                clear();
                arrayDeque.addFirst(this);
                return;
            default:
                DecoderBase decoder = (ByteBufferDecoder) this.owner;
                synchronized (decoder.lock) {
                    clear();
                    int index = decoder.count++;
                    decoder.tasks[index] = this;
                    // notify wakes only one thread blocked on the lock, and only when a waiter is
                    // registered.
                    if (!decoder.waiters.isEmpty() && decoder.count > 0) {
                        decoder.lock.notify();
                    }
                }
                return;
        }
    }
}
