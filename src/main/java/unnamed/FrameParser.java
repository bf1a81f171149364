/*
 * Reassembles length-prefixed sections that may be split across many packets and hands each
 * complete one to the sink. consume keeps its progress in bytesRead, frameLength and buffer
 * between calls. It reads the 3-byte header first, which gives the length and a CRC flag, then the
 * body, then runs an optional CRC-32 check. A CRC failure, a 255 lead byte, reset or seek sets
 * resyncPending, after which input is ignored until a packet flagged as a payload start arrives.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class FrameParser implements FrameReader {
    public int bytesRead;
    public final FrameOutput sink;
    public boolean hasCrc;
    /**
     * Holds the header and body of the section being built; it starts at 32 bytes and grows to at
     * most 4098.
     */
    public final ParsableByteArray buffer = new ParsableByteArray(32);
    public boolean resyncPending;
    public int frameLength;

    public FrameParser(FrameOutput sink) {
        this.sink = sink;
    }

    @Override // unnamed.FrameReader
    public final void consume(int flags, ParsableByteArray data) {
        // Bit 1 of flags marks a packet where a section starts; its first byte is a pointer to
        // that start, so pointer 5 read at position 0 gives start 1 + 5 = 6.
        boolean payloadStart = (flags & 1) != 0;
        int startPosition;
        if (payloadStart) {
            int pointerField = data.readUnsignedByte();
            startPosition = data.getPosition() + pointerField;
        } else {
            startPosition = -1;
        }

        // While resyncing, bytes before the pointed-to start belong to a section whose head was
        // lost, so they are skipped and assembly restarts from zero.
        if (this.resyncPending) {
            if (!payloadStart) {
                return;
            }
            this.resyncPending = false;
            data.setPosition(startPosition);
            this.bytesRead = 0;
        }
        while (data.bytesLeft() > 0) {
            int i5 = this.bytesRead;
            ParsableByteArray headerBuffer = this.buffer;
            if (i5 < 3) {
                if (i5 == 0) {
                    int unsignedByte2 = data.readUnsignedByte();
                    // The first header byte is only peeked; a value of 255 stops work on this
                    // packet and waits for the next payload start.
                    data.setPosition(data.getPosition() - 1);
                    if (unsignedByte2 == 255) {
                        this.resyncPending = true;
                        return;
                    }
                }
                int iMin = Math.min(data.bytesLeft(), 3 - this.bytesRead);
                data.readBytes(this.bytesRead, iMin, headerBuffer.getData());
                if ((this.bytesRead += iMin) == 3) {
                    headerBuffer.setPosition(0);
                    headerBuffer.setLimit(3);
                    headerBuffer.skipBytes(1);
                    int unsignedByte3 = headerBuffer.readUnsignedByte();
                    int unsignedByte4 = headerBuffer.readUnsignedByte();
                    this.hasCrc = (unsignedByte3 & 128) != 0;
                    // 12-bit section length plus the 3 header bytes
                    int length = (unsignedByte4 | ((unsignedByte3 & 15) << 8)) + 3;
                    this.frameLength = length;
                    // Growth doubles but never exceeds 4098, the largest 12-bit length 4095 plus
                    // 3; for example, length 100 on a 32-byte buffer gives min(4098, max(100, 64))
                    // = 100.
                    if (headerBuffer.getData().length < length) {
                        headerBuffer.ensureCapacity(Math.min(4098, Math.max(length, 2 * headerBuffer.getData().length)));
                    }
                }
            } else {
                int iMin2 = Math.min(data.bytesLeft(), this.frameLength - this.bytesRead);
                byte[] bArr = headerBuffer.getData();
                data.readBytes(this.bytesRead, iMin2, bArr);
                int i9 = this.bytesRead += iMin2;
                int length = this.frameLength;
                if (i9 == length) {
                    if (this.hasCrc) {
                        byte[] bArr2 = headerBuffer.getData();
                        int level = BinarySearch.level;
                        int crc = -1;
                        // MSB-first CRC-32 starting from all ones over the whole section,
                        // including its last 4 CRC bytes, so an intact section leaves 0.
                        for (int i12 = 0; i12 < length; i12++) {
                            crc = BinarySearch.crcTable[((crc >>> 24) ^ (bArr2[i12] & 255)) & 255] ^ (crc << 8);
                        }
                        if (crc != 0) {
                            this.resyncPending = true;
                            return;
                        }
                        // The limit drops the trailing 4 CRC bytes, so the sink sees only the
                        // header and payload.
                        headerBuffer.setLimit(this.frameLength - 4);
                    } else {
                        headerBuffer.setLimit(length);
                    }
                    headerBuffer.setPosition(0);
                    // The sink reads from position 0, header included; resetting bytesRead lets
                    // the next section in the same packet start at once.
                    this.sink.onFrame(headerBuffer);
                    this.bytesRead = 0;
                }
            }
        }
    }

    @Override // unnamed.FrameReader
    public final void reset() {
        this.resyncPending = true;
    }

    @Override // unnamed.FrameReader
    public final void seek(DataSource dataSource, TaskCallback2 taskCallback, IdGenerator2 idGenerator) {
        this.sink.seek(dataSource, taskCallback, idGenerator);
        this.resyncPending = true;
    }
}
