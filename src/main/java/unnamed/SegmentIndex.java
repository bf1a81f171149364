/*
 * Maps seek times to stream positions for a stream of known or unknown total length, converting
 * between positions and microseconds with timescale and the fixed factor 8000000. Times map to
 * positions rounded down to whole segments, and when the requested time falls inside a segment a
 * second point at the next segment is offered.
 */
package unnamed;

public class SegmentIndex implements SeekMapping {

    public final int segmentSize;
    public final int timescale;
    public final long totalSize;
    public final long dataSize;
    public final long durationUs;
    public final long timeOffsetUs;
    public final boolean isLive;

    public SegmentIndex(int timescale, int segmentSize, long totalSize, long timeOffsetUs, boolean isLive) {
        this.totalSize = totalSize;
        this.timeOffsetUs = timeOffsetUs;
        // A segmentSize of -1 is replaced by 1, so alignment below then works in single units.
        this.segmentSize = segmentSize != -1 ? segmentSize : 1;
        this.timescale = timescale;
        this.isLive = isLive;

        if (totalSize == -1) {
            this.dataSize = -1;
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataSize = totalSize - timeOffsetUs;
            // Example: totalSize 10000, offset 1000 and timescale 8000 give dataSize 9000 and
            // durationUs 9000 * 8000000 / 8000 = 9000000.
            this.durationUs = Math.max(0, this.dataSize) * 8000000L / timescale;
        }
    }

    @Override
    public boolean isSeekable() {
        return this.dataSize != -1 || this.isLive;
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        if (this.dataSize == -1 && !this.isLive) {
            SeekPosition seekPoint = new SeekPosition(0L, this.timeOffsetUs);
            return new SeekPointPair(seekPoint, seekPoint);
        }

        // Offset for the requested time, aligned down to a whole segment.
        long offset = timescale * timeUs / 8000000L;
        offset = offset / segmentSize * segmentSize;

        if (this.dataSize != -1) {
            offset = Math.min(offset, this.dataSize - this.segmentSize);
        }

        long position = Math.max(offset, 0L) + this.timeOffsetUs;
        long seekTimeUs = Math.max(0L, position - this.timeOffsetUs) * 8000000L / timescale;
        SeekPosition seekPoint = new SeekPosition(seekTimeUs, position);

        // Continuing the example with segmentSize 100 and timeUs 2550000: offset 2550 aligns to
        // 2500, position 3500 maps back to 2500000, which is earlier, so a second point at time
        // 2600000 and position 3600 is added.
        if (this.dataSize != -1 && seekTimeUs < timeUs && position + this.segmentSize < this.totalSize) {
            long secondSeekTimeUs = Math.max(0L, position + this.segmentSize - this.timeOffsetUs) * 8000000L / timescale;
            SeekPosition nextSeekPoint = new SeekPosition(secondSeekTimeUs, position + this.segmentSize);
            return new SeekPointPair(seekPoint, nextSeekPoint);
        } else {
            return new SeekPointPair(seekPoint, seekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
