/*
 * Searches an MPEG program stream for the pack whose SCR timestamp lies near a target time.
 * openSource peeks up to 20000 bytes from the input position into the buffer and walks each pack
 * header it finds. For each pack it reads the timestamp, adjusts it through the TimestampAdjuster
 * and compares it with the target. It returns a SolarTimes holding a result kind, a timestamp and
 * an absolute byte offset, or UNKNOWN when no timestamp was read.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class PsReader implements ResourceLoader3 {
    public final ParsableByteArray buffer;
    public final TimestampAdjuster source;

    @Override
    public final void cancel() {
        byte[] bArr = BinarySearch.EMPTY_BYTES;
        ParsableByteArray headerBuffer = this.buffer;
        headerBuffer.getClass();
        headerBuffer.appendBytes(bArr.length, bArr);
    }

    public PsReader(TimestampAdjuster timestampAdjuster) {
        this.source = timestampAdjuster;
        this.buffer = new ParsableByteArray();
    }

    @Override
    public final SolarTimes openSource(ExtractorInput extractorInput, long j) throws IOException {
        long position = extractorInput.getPosition();
        // Peeking leaves the input's read position unchanged; the window is the smaller of 20000
        // bytes and what remains.
        int min = (int) Math.min(20000, extractorInput.getLength() - position);
        ParsableByteArray headerBuffer = this.buffer;
        headerBuffer.reset(min);
        extractorInput.peekFully(headerBuffer.getData(), 0, min);
        int i = -1;
        int timestampPosition = -1;
        // j2 holds the last timestamp at or below the target and timestampPosition the buffer
        // offset just after it; -9223372036854775807 means none yet.
        long j2 = -9223372036854775807L;
        while (headerBuffer.bytesLeft() >= 4) {
            byte[] bArr = headerBuffer.getData();
            // 442 = 0x1BA, MPEG-PS pack start code
            if (ByteReader.readBigEndianInt(headerBuffer.getPosition(), bArr) != 442) {
                headerBuffer.skipBytes(1);
            } else {
                headerBuffer.skipBytes(4);
                long readScrTimestamp = PsTimestampReader.readScrTimestamp(headerBuffer);
                if (readScrTimestamp != -9223372036854775807L) {
                    readScrTimestamp = this.source.adjustTimestamp(readScrTimestamp);
                    // A timestamp past the target ends the search: kind -1 with that timestamp if
                    // it is the first found, else kind 0 at the offset after the previous one.
                    // E.g. target 500000 with timestamps 300000 then 700000 returns the offset
                    // recorded for 300000.
                    if (readScrTimestamp > j) {
                        if (j2 == -9223372036854775807L) {
                            return new SolarTimes(-1, readScrTimestamp, position);
                        }
                        return new SolarTimes(0, -9223372036854775807L, position + ((long) timestampPosition));
                    } else if (100000 + readScrTimestamp > j) {
                        long offset = position + ((long) headerBuffer.getPosition());
                        return new SolarTimes(0, -9223372036854775807L, offset);
                    } else {
                        timestampPosition = headerBuffer.getPosition();
                        j2 = readScrTimestamp;
                    }
                }
                int i3 = headerBuffer.limit();
                // The rest of the pack is skipped; whenever a length runs past the buffer, the
                // position jumps to the limit so the outer loop ends.
                if (headerBuffer.bytesLeft() < 10) {
                    headerBuffer.setPosition(i3);
                } else {
                    headerBuffer.skipBytes(9);
                    // Only the low 3 bits of this byte count the extra bytes to skip.
                    int readUnsignedByte = headerBuffer.readUnsignedByte() & 7;
                    if (headerBuffer.bytesLeft() < readUnsignedByte) {
                        headerBuffer.setPosition(i3);
                    } else {
                        headerBuffer.skipBytes(readUnsignedByte);
                        if (headerBuffer.bytesLeft() >= 4) {
                            byte[] bArr2 = headerBuffer.getData();
                            // 443 = 0x1BB, system header start code
                            if (ByteReader.readBigEndianInt(headerBuffer.getPosition(), bArr2) == 443) {
                                headerBuffer.skipBytes(4);
                                int readUnsignedShort = headerBuffer.readUnsignedShort();
                                if (headerBuffer.bytesLeft() < readUnsignedShort) {
                                    headerBuffer.setPosition(i3);
                                } else {
                                    headerBuffer.skipBytes(readUnsignedShort);
                                }
                            }
                            while (headerBuffer.bytesLeft() >= 4) {
                                byte[] bArr3 = headerBuffer.getData();
                                int readBigEndianInt = ByteReader.readBigEndianInt(headerBuffer.getPosition(), bArr3);
                                // Skips the packets after the header until the next pack start
                                // code, 441, or a word without the 00 00 01 prefix; each skip is
                                // the packet's 2-byte length, capped at the buffer limit.
                                if (readBigEndianInt == 442 || readBigEndianInt == 441 || readBigEndianInt >>> 8 != 1) {
                                    break;
                                }
                                headerBuffer.skipBytes(4);
                                if (headerBuffer.bytesLeft() < 2) {
                                    headerBuffer.setPosition(i3);
                                    break;
                                }
                                int packetLength = headerBuffer.readUnsignedShort();
                                headerBuffer.setPosition(Math.min(headerBuffer.limit(), headerBuffer.getPosition() + packetLength));
                            }
                        } else {
                            headerBuffer.setPosition(i3);
                        }
                    }
                }
                // i marks the end of this pack; it becomes the kind -2 offset when every timestamp
                // stays below the target.
                i = headerBuffer.getPosition();
            }
        }
        if (j2 == -9223372036854775807L) {
            return SolarTimes.UNKNOWN;
        }
        return new SolarTimes(-2, j2, position + ((long) i));
    }
}
