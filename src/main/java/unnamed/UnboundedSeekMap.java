/*
 * Constant bitrate seek map that reports its current time as -1 and converts byte positions to
 * time from the data start and bitrate.
 */
package unnamed;

public final class UnboundedSeekMap extends ConstantBitrateSeekMap implements DurationSource {
    public UnboundedSeekMap(int i, int i2, long j, long j2, boolean z) {
        super(i, i2, j, j2, z);
    }

    @Override
    public final long currentTime() {
        return -1L;
    }

    @Override
    public final long toLocalTime(long j) {
        // Bytes past the data start are scaled by 8,000,000 and divided by the bitrate, and
        // positions before the start count as zero; for example, 1000 bytes at a bitrate of 128000
        // give 62500.
        return (Math.max(0L, j - this.dataStart) * 8000000) / this.bitrate;
    }
}
