/*
 * Rebuilds length-prefixed chunks from a series of packet payloads and hands each finished chunk
 * to the sink. One consume call may carry the tail of one chunk and the head of the next, so bytes
 * are copied into the decoder's own buffer while chunkState counts how many have been gathered.
 * The first three bytes give the length, and reading goes on until chunkSize is reached. If the
 * checksum flag is set, the chunk is checked before delivery. A failed check or a 255 filler byte
 * makes the decoder wait for the next packet flagged as a start, and init forces that same wait.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class ChunkDecoder implements PayloadReader {
    public final ParsableByteArray buffer;
    public int chunkSize;
    public int chunkState;
    public boolean hasChecksum;
    public boolean needsResync;
    public final SinkBase sink;

    public ChunkDecoder(SinkBase sampleSink) {
        this.sink = sampleSink;
        this.buffer = new ParsableByteArray(32);
    }

    @Override // unnamed.PayloadReader
    public final void setNeedsResync() {
        this.needsResync = true;
    }

    @Override // unnamed.PayloadReader
    public final void init(Timestamp timestamp, Frame frame, Context2 context) {
        this.sink.init(timestamp, frame, context);
        this.needsResync = true;
    }

    @Override // unnamed.PayloadReader
    public final void consume(int i, ParsableByteArray parsableByteArray) {
        boolean z = true;
        if ((i & 1) == 0) {
            z = false;
        }
        int position;
        if (z) {
            int pointerField = parsableByteArray.readUnsignedByte();
            position = parsableByteArray.getPosition() + pointerField;
        } else {
            position = -1;
        }
        // While resyncing, packets without the start flag are dropped whole, because their bytes
        // cannot be placed in a chunk. On a start packet, the offset skips the bytes that finish a
        // chunk that was not being tracked.
        if (this.needsResync) {
            if (!z) {
                return;
            }
            this.needsResync = false;
            parsableByteArray.setPosition(position);
            this.chunkState = 0;
        }
        while (parsableByteArray.bytesLeft() > 0) {
            int i3 = this.chunkState;
            ParsableByteArray parsableByteArray2 = this.buffer;
            if (i3 < 3) {
                // Peeks at the first header byte by reading it and stepping back one, so the
                // header copy below still takes it. A 255 here ends the packet and waits for the
                // next start packet.
                if (i3 == 0) {
                    int readUnsignedByte = parsableByteArray.readUnsignedByte();
                    parsableByteArray.setPosition(parsableByteArray.getPosition() - 1);
                    if (readUnsignedByte == 255) {
                        this.needsResync = true;
                        return;
                    }
                }
                int min = Math.min(parsableByteArray.bytesLeft(), 3 - this.chunkState);
                parsableByteArray.readBytes(this.chunkState, min, parsableByteArray2.getData());
                this.chunkState += min;
                if (this.chunkState == 3) {
                    parsableByteArray2.setPosition(0);
                    parsableByteArray2.skipBytes(3);
                    parsableByteArray2.setOffset(1);
                    // The checksum flag is the top bit of the second header byte. The length is
                    // that byte's low four bits joined to the third byte, plus the three header
                    // bytes. For example, 0x81 and 0x23 give a checksum flag and chunkSize 0x123 +
                    // 3 = 294.
                    int readUnsignedByte2 = parsableByteArray2.readUnsignedByte();
                    int readUnsignedByte3 = parsableByteArray2.readUnsignedByte();
                    this.hasChecksum = (readUnsignedByte2 & 128) != 0;
                    this.chunkSize = (((readUnsignedByte2 & 15) << 8) | readUnsignedByte3) + 3;
                    byte[] bArr = parsableByteArray2.getData();
                    // Grows the buffer to the larger of the chunk size and twice the current size,
                    // capped at 4098. That cap is the largest chunkSize the 12-bit length allows
                    // (4095 + 3).
                    if (bArr.length < this.chunkSize) {
                        parsableByteArray2.ensureCapacity(Math.min(4098, Math.max(this.chunkSize, bArr.length * 2)));
                    }
                }
            } else {
                int min2 = Math.min(parsableByteArray.bytesLeft(), this.chunkSize - this.chunkState);
                parsableByteArray.readBytes(this.chunkState, min2, parsableByteArray2.getData());
                this.chunkState += min2;
                int i4 = this.chunkState;
                int i5 = this.chunkSize;
                if (i4 == i5) {
                    if (this.hasChecksum) {
                        byte[] bArr2 = parsableByteArray2.getData();
                        int i6 = ArrayUtil.CRC_INIT;
                        // table-driven checksum over the whole chunk; a valid chunk ends at zero
                        int i7 = -1;
                        for (int i8 = 0; i8 < i5; i8++) {
                            i7 = ArrayUtil.CRC_TABLE[((i7 >>> 24) ^ (bArr2[i8] & 255)) & 255] ^ (i7 << 8);
                        }
                        // A nonzero result means a mismatch: the chunk is dropped and decoding
                        // waits for the next start packet.
                        if (i7 != 0) {
                            this.needsResync = true;
                            return;
                        }
                        // The limit leaves out the four trailing checksum bytes, so the sink sees
                        // only header and body; a chunk without a checksum is passed whole.
                        parsableByteArray2.setLimit(this.chunkSize - 4);
                    } else {
                        parsableByteArray2.setLimit(i5);
                    }
                    parsableByteArray2.setPosition(0);
                    this.sink.consume(parsableByteArray2);
                    // Resetting to 0 lets the remaining bytes of this packet begin the next chunk
                    // header.
                    this.chunkState = 0;
                }
            }
        }
    }
}
