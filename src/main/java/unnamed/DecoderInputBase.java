/*
 * Holds one decoder input sample: the data buffer, optional supplemental data, a timestamp and a
 * CryptoInfo, plus flags kept by the superclass. Writers call ensureSpaceForWrite before putting
 * bytes into data, which grows it through allocate according to allocationMode. flip2 then
 * prepares both buffers for reading, and clear3 resets them for reuse.
 */
package unnamed;

import androidx.media3.decoder.CryptoInfo;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DecoderInputBase extends TypedFlags {
    public ByteBuffer data;
    /**
     * Extra bytes reserved past each requested write. The only constructor fixes it at 0.
     */
    public final int paddingSize;
    public ByteBuffer supplementalData;
    public long timeUs;
    public final CryptoInfo cryptoInfo = new CryptoInfo();
    public final int allocationMode;

    public boolean written;

    static {
        // Registers the module name with ExoPlayerLibraryInfo once, when the class is first
        // loaded.
        ExoPlayerLibraryInfo.registerModule("goog.exo.decoder");
    }

    public DecoderInputBase(int i) {
        super(2);
        this.allocationMode = i;
        this.paddingSize = 0;
    }

    // Mode 1 allocates on the heap, mode 2 allocates direct memory; any other mode cannot grow the buffer
    public final ByteBuffer allocate(int i) {
        int mode = this.allocationMode;
        if (mode == 1) {
            return ByteBuffer.allocate(i);
        }
        // The exception reports the current data capacity, or 0 when data is null, together with
        // the requested size.
        if (mode != 2) {
            Buffer buffer = this.data;
            int capacity = buffer == null ? 0 : buffer.capacity();
            throw new com.google.android.exoplayer2.decoder.DecoderInputBuffer.InsufficientCapacityException(capacity, i);
        }
        return ByteBuffer.allocateDirect(i);
    }

    public void clear3() {
        // Both branches reset flags to 0, so the type does not change the outcome.
        int i = this.type;
        switch (i) {
            case 0:
                this.flags = 0;
                break;
            default:
                this.flags = 0;
                break;
        }
        ByteBuffer byteBuffer = this.data;
        // clear resets position and limit only. The old bytes stay and are overwritten by later
        // writes.
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).clear();
        }
        this.written = false;
    }

    public final void ensureSpaceForWrite(int i) {
        // The space needed is the write size plus padding, counted from the current position, not
        // from zero.
        int i2 = i + this.paddingSize;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = allocate(i2);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        int i3 = position + i2;
        // With enough room left, the buffer is kept as is.
        if (capacity >= i3) {
            this.data = byteBuffer;
            return;
        }
        // Growth allocates exactly position plus need. For example, capacity 100, position 80 and
        // a 50-byte write give a 130-byte buffer. The byte order is copied so that reads decode
        // the same way.
        ByteBuffer allocate = allocate(i3);
        allocate.order(byteBuffer.order());
        // Flipping the old buffer limits the copy to the written bytes, the 80 in that example.
        // After put, the new buffer's position sits right after them, so writing continues where
        // it left off.
        if (position > 0) {
            ((Buffer) byteBuffer).flip();
            allocate.put(byteBuffer);
        }
        this.data = allocate;
    }

    public final void flip2() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).flip();
        }
    }
}
