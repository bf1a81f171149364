/*
 * Finds where a requested time lies in a window of an MPEG transport stream. openSource reads up
 * to maxScanBytes from the input's position, walks the 188-byte packets, reads each packet's PCR
 * for pid, unwraps it and compares it with requestPosition. cancel empties packetBuffer.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class TsPacketReader implements ResourceLoader3 {
    public final int pid;
    public final TimestampAdjuster timestampAdjuster;
    public final int maxScanBytes;
    public final ParsableByteArray packetBuffer;

    public TsPacketReader(int pid, TimestampAdjuster timestampAdjuster, int maxScanBytes) {
        this.pid = pid;
        this.timestampAdjuster = timestampAdjuster;
        this.maxScanBytes = maxScanBytes;
        this.packetBuffer = new ParsableByteArray();
    }

    @Override
    public final void cancel() {
        this.packetBuffer.setData(BinarySearch.EMPTY_BYTE_ARRAY.length, BinarySearch.EMPTY_BYTE_ARRAY);
    }

    @Override
    public final SolarTimes openSource(SeekableInput input, long requestPosition) throws IOException {
        long startPosition = input.getPosition();
        int readLength = (int) Math.min(this.maxScanBytes, input.getLength() - startPosition);
        this.packetBuffer.reset(readLength);
        input.readFully(0, readLength, this.packetBuffer.getData());
        int limit = this.packetBuffer.limit();
        long firstPosition = -1L;
        long lastPosition = -1L;
        // firstTimeUs and firstPosition end up holding the latest timestamp that is not past the
        // target; -9223372036854775807 (Long.MIN_VALUE + 1) means none has been seen yet.
        long firstTimeUs = -9223372036854775807L;
        // 188-byte transport stream packets, each starting with the 0x47 (71) sync byte
        while (this.packetBuffer.bytesLeft() >= 188) {
            long timeUs;
            byte[] data = this.packetBuffer.getData();
            int offset = this.packetBuffer.getPosition();
            for ( ; offset < limit && data[offset] != 71; offset++) {
            }
            int packetEnd = offset + 188;
            // A cut-off packet, or no sync byte left, ends the scan.
            if (packetEnd > limit) {
                break;
            }
            timeUs = AwarenessInstallChecker.readPcr(offset, this.pid, this.packetBuffer);
            if (timeUs != -9223372036854775807L) {
                timeUs = this.timestampAdjuster.unwrapTimestamp(timeUs);
                // Example with requestPosition 500000: 100000 at offset 0 and 350000 at offset 188
                // are kept; 600000 at offset 376 passes the target, so the result points at
                // startPosition + 188.
                if (timeUs > requestPosition) {
                    return firstTimeUs == -9223372036854775807L ? new SolarTimes(-1, timeUs, startPosition) : new SolarTimes(0, -9223372036854775807L, startPosition + firstPosition);
                }
                if (100000L + timeUs > requestPosition) {
                    return new SolarTimes(0, -9223372036854775807L, startPosition + offset);
                }
                firstTimeUs = timeUs;
                firstPosition = offset;
            }
            this.packetBuffer.setPosition(packetEnd);
            lastPosition = packetEnd;
        }
        // When the scan ends without passing the target, the result carries the latest timestamp
        // and the end of the last packet examined.
        if (firstTimeUs != -9223372036854775807L) {
            return new SolarTimes(-2, firstTimeUs, startPosition + lastPosition);
        }
        return SolarTimes.UNKNOWN;
    }
}
