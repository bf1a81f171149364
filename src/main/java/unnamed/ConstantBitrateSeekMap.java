/*
 * Maps playback times to byte offsets for a stream read at a fixed bitrate, snapping each offset
 * down to a whole block. The constructor derives data size and duration once. isSeekable and
 * getSeekPoints both treat a size of -1 as unknown, and in that case they fall back to the start
 * of the data unless seeking without a size is allowed.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

public class ConstantBitrateSeekMap implements SeekableTimeline {
    public final long dataEnd;
    public final long dataStart;
    public final int blockSize;
    public final int bitrate;
    public final boolean allowSeekWithoutSize;
    public final long dataSize;
    public final long durationUs;

    public ConstantBitrateSeekMap(int bitrate, int blockSize, long dataEnd, long dataStart, boolean allowSeekWithoutSize) {
        this.dataEnd = dataEnd;
        this.dataStart = dataStart;
        // A block size of -1 becomes 1, so the block rounding in getSeekPoints then works byte by
        // byte.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        this.allowSeekWithoutSize = allowSeekWithoutSize;
        // An unknown end leaves both size and duration as fixed sentinels instead of computed
        // values.
        if (dataEnd == -1) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataSize = dataEnd - dataStart;
            // Duration in microseconds is bits divided by bitrate. For example, 1,000,000 bytes at
            // 128,000 bits/s gives 8,000,000,000,000 / 128,000 = 62,500,000 us. A negative size is
            // clamped to 0.
            this.durationUs = (Math.max(0L, this.dataSize) * 8000000) / bitrate;
        }
    }

    @Override
    public final boolean isSeekable() {
        return this.dataSize != -1 || this.allowSeekWithoutSize;
    }

    @Override
    public final SeekPoints2 getSeekPoints(long timeUs) {
        long dataSize = this.dataSize;
        long dataStart = this.dataStart;
        if (dataSize != -1 || this.allowSeekWithoutSize) {
            int bitrate = this.bitrate;
            // For example, timeUs 1,000,000 at 128,000 bits/s gives 16,000 bytes.
            long targetBytes = (timeUs * bitrate) / 8000000;
            long blockSize = this.blockSize;
            // Rounds down to a block boundary: 16,000 bytes with 417-byte blocks gives 38 * 417 =
            // 15,846.
            long offset = blockSize * (targetBytes / blockSize);
            if (dataSize != -1) {
                // With a known size, the offset is kept at or before the start of the last whole
                // block.
                offset = Math.min(offset, dataSize - blockSize);
            }
            long seekPosition = Math.max(offset, 0L) + dataStart;
            long seekTimeUs = (Math.max(0L, seekPosition - dataStart) * 8000000) / bitrate;
            SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
            // In the example, 15,846 bytes maps back to 990,375 us, which is before the target. A
            // second point one block later, at 16,263, then brackets the target if it lies before
            // dataEnd. Otherwise both points are the same.
            if (dataSize != -1 && seekTimeUs < timeUs) {
                long nextPosition = seekPosition + blockSize;
                if (nextPosition < this.dataEnd) {
                    return new SeekPoints2(seekPoint, new SeekPoint((Math.max(0L, nextPosition - dataStart) * 8000000) / bitrate, nextPosition));
                }
            }
            return new SeekPoints2(seekPoint, seekPoint);
        }
        // Without a known size and without permission to seek blind, every request maps to time 0
        // at the data start.
        SeekPoint seekPoint = new SeekPoint(0L, dataStart);
        return new SeekPoints2(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
