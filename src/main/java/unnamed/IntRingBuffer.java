/*
 * Ring buffer of boxed integers, built on DispatcherWrapper, that exposes its newest element as
 * the Flow2 value. Index arithmetic masks with buffer.length - 1, so the storage length must be a
 * power of two for slots to wrap correctly.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.jvm.internal.Intrinsics;

public final class IntRingBuffer extends DispatcherWrapper implements Flow2 {
    @Override // unnamed.Flow2
    public final Object getValue() {
        int lastValue;
        synchronized (this) {
            Object[] buffer = this.buffer;
            Intrinsics.checkNotNull(buffer);
            // last stored element of the ring buffer
            lastValue = ((Number) buffer[((int) (this.head + ((int) (endIndex() + tail - this.head)) - 1L)) & (buffer.length - 1)]).intValue();
        }
        return Integer.valueOf(lastValue);
    }

    /**
     * Reads the last element and writes it back through setLast inside one synchronized block. Two
     * callers locking this object cannot interleave; for example, last 5 followed by addToLast(2)
     * stores 7.
     */
    public final void addToLast(int i) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            Intrinsics.checkNotNull(buffer);
            setLast(((Number) buffer[((int) (this.head + ((int) (endIndex() + tail - this.head)) - 1L)) & (buffer.length - 1)]).intValue() + i);
        }
    }

    public IntRingBuffer(int i, int i2, BufferOverflow bufferOverflow) {
        super(i, i2, bufferOverflow);
    }
}
