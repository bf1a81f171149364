/*
 * Reads a run of packed unsigned samples from a byte buffer. Each constructor positions the
 * buffer, the second by skipping 12 bytes, then reads the sample width and the count. Each
 * getStepValue call consumes and returns the next sample: width 8 reads a byte, width 16 a short,
 * and any other width splits bytes into two 4-bit values, high first. The two constructors do the
 * same over two ParsableByteArray types, chosen by switching_field; getStartValue is fixed at -1
 * and getEndValue is the count.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class SampleReader3 implements RangeValues, Measurable {
    public final int bitDepth;
    /**
     * Byte read on an even nibbleIndex, kept so the next odd call returns its low nibble without
     * reading.
     */
    public int lastByte;
    /**
     * Counts sub-byte reads; it only advances for widths other than 8 and 16.
     */
    public int nibbleIndex;
    public final int sampleCount;
    public final int switching_field;
    public final Object valueBuffer;

    public SampleReader3(PayloadState payloadState) {
        this.switching_field = 0;
        this.valueBuffer = payloadState.payload;
        ((ParsableByteArray) this.valueBuffer).D(12);
        // Masking with 255 keeps only the low byte of the int, e.g. a stored 0x00000110 gives
        // width 16.
        this.bitDepth = ((ParsableByteArray) this.valueBuffer).readInt() & 255;
        this.sampleCount = ((ParsableByteArray) this.valueBuffer).readInt();
    }

    public SampleReader3(SessionTask sessionTask) {
        this.switching_field = 1;
        this.valueBuffer = sessionTask.callback;
        ((com.google.android.exoplayer2.util.ParsableByteArray) this.valueBuffer).skipBytes(12);
        this.bitDepth = ((com.google.android.exoplayer2.util.ParsableByteArray) this.valueBuffer).readInt() & 255;
        this.sampleCount = ((com.google.android.exoplayer2.util.ParsableByteArray) this.valueBuffer).readInt();
    }

    @Override
    public final int getEndValue() {
        return this.sampleCount;
    }

    @Override
    public final int getStartValue() {
        return -1;
    }

    @Override
    public final int getStepValue() {
        switch (this.switching_field) {
            case 0:
                int i2 = this.bitDepth;
                Object obj = this.valueBuffer;
                if (i2 == 8) {
                    return ((ParsableByteArray) obj).readUnsignedByte();
                }
                if (i2 == 16) {
                    return ((ParsableByteArray) obj).readUnsignedShort();
                }
                int i3 = this.nibbleIndex;
                this.nibbleIndex = i3 + 1;
                // Example for bytes 0xAB 0xCD: successive calls return 10, 11, 12, 13, reading a
                // new byte only on calls 1 and 3.
                if (i3 % 2 == 0) {
                    this.lastByte = ((ParsableByteArray) obj).readUnsignedByte();
                    return (this.lastByte & 240) >> 4;
                }
                return this.lastByte & 15;
            default:
                int i4 = this.bitDepth;
                Object obj2 = this.valueBuffer;
                if (i4 == 8) {
                    return ((com.google.android.exoplayer2.util.ParsableByteArray) obj2).readUnsignedByte();
                }
                if (i4 == 16) {
                    return ((com.google.android.exoplayer2.util.ParsableByteArray) obj2).readUnsignedShort();
                }
                int i5 = this.nibbleIndex;
                this.nibbleIndex = i5 + 1;
                if (i5 % 2 == 0) {
                    this.lastByte = ((com.google.android.exoplayer2.util.ParsableByteArray) obj2).readUnsignedByte();
                    return (this.lastByte & 240) >> 4;
                }
                return this.lastByte & 15;
        }
    }
}
