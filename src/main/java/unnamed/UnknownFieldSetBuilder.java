/*
 * Collects written bytes into a list of completed LiteralByteString chunks plus one working
 * buffer, and toByteString joins them into one ByteString. flushAndGrow retires a full buffer and
 * flushCurrentBuffer retires a partly filled one. flushedCount plus position always equals the
 * total bytes written. Writes, conversion and the size read in toString lock the instance.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.LiteralByteString;

public final class UnknownFieldSetBuilder extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public byte[] buffer;
    public final ArrayList chunks;
    public int flushedCount;
    public final int initialCapacity;
    public int position;

    public final void flushAndGrow(int i) {
        this.chunks.add(new LiteralByteString(this.buffer));
        int length = this.flushedCount + this.buffer.length;
        this.flushedCount = length;
        // The new buffer is at least 128 bytes, large enough for the pending i bytes, and at least
        // half the total so far, so capacity grows geometrically: once 512 bytes are flushed, one
        // more byte gets a 256-byte buffer.
        this.buffer = new byte[Math.max(this.initialCapacity, Math.max(i, length >>> 1))];
        this.position = 0;
    }

    public final void flushCurrentBuffer() {
        int i = this.position;
        byte[] bArr = this.buffer;
        ArrayList arrayList = this.chunks;
        int length = bArr.length;
        // A partly filled buffer is copied into an exact-size chunk and kept for reuse. A full one
        // is handed over whole and replaced by EMPTY_BYTES, so the next write grows a fresh
        // buffer.
        if (i < length) {
            if (i > 0) {
                byte[] bArr2 = new byte[i];
                System.arraycopy(bArr, 0, bArr2, 0, Math.min(bArr.length, i));
                arrayList.add(new LiteralByteString(bArr2));
            }
        } else {
            arrayList.add(new LiteralByteString(this.buffer));
            this.buffer = EMPTY_BYTES;
        }
        this.flushedCount += this.position;
        this.position = 0;
    }

    @Override
    public final synchronized void write(int i) {
        if (this.position == this.buffer.length) {
            flushAndGrow(1);
        }
        byte[] bArr = this.buffer;
        int i2 = this.position;
        this.position = i2 + 1;
        bArr[i2] = (byte) i;
    }

    @Override
    public final synchronized void write(byte[] bArr, int i, int i2) {
        byte[] bArr2 = this.buffer;
        int length = bArr2.length;
        int i3 = this.position;
        if (i2 <= length - i3) {
            System.arraycopy(bArr, i, bArr2, i3, i2);
            this.position += i2;
        } else {
            // An oversized write first fills the rest of the buffer, then copies the remainder to
            // the start of a buffer sized to hold it: with 100 of 128 used and 50 to write, 28
            // bytes land now and 22 in the new buffer.
            int length2 = bArr2.length - i3;
            System.arraycopy(bArr, i, bArr2, i3, length2);
            int i4 = i2 - length2;
            flushAndGrow(i4);
            System.arraycopy(bArr, i + length2, this.buffer, 0, i4);
            this.position = i4;
        }
    }

    public UnknownFieldSetBuilder() {
        int i = 128;
        this.initialCapacity = i;
        this.chunks = new ArrayList();
        this.buffer = new byte[i];
    }

    public final synchronized ByteString toByteString() {
        flushCurrentBuffer();
        ArrayList arrayList = this.chunks;
        if (!(arrayList instanceof Collection)) {
            ArrayList copy = new ArrayList();
            for (ByteString chunk : (ArrayList<ByteString>) arrayList) {
                copy.add(chunk);
            }
            arrayList = copy;
        }
        // With no chunks, the result is ByteString.EMPTY; otherwise the chunks are joined in write
        // order.
        return arrayList.isEmpty() ? ByteString.EMPTY : ByteString.balancedConcat(arrayList.iterator(), arrayList.size());
    }

    @Override
    public final String toString() {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.toHexString(System.identityHashCode(this));
        synchronized (this) {
            objArr[1] = Integer.valueOf(this.flushedCount + this.position);
        }
        return String.format("<ByteString.Output@%s size=%d>", objArr);
    }
}
