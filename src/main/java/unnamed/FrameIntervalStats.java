/*
 * Tracks whether a stream of timestamps arrives at a steady interval. The gap between the first
 * two timestamps becomes the baseline. Each later gap within NANOS_PER_MILLI (1000000 time units)
 * of the baseline joins a running average, and each gap outside it is flagged in a ring of 15
 * slots. isStable turns true once more than 15 timestamps have been seen and no slot is flagged.
 * reset starts over, so the next two timestamps set a new baseline. Every method runs the same
 * steps whatever mode is.
 */
package unnamed;

import java.util.Arrays;

public final class FrameIntervalStats {
    private static final int TRACK_WINDOW_SIZE = 15;
    private static final long NANOS_PER_MILLI = 1000000L;

    public FrameIntervalStats(int mode) {
        this.mode = mode;
        this.flags = new boolean[TRACK_WINDOW_SIZE];
    }

    public final long getAverage() {
        switch (this.mode) {
            default:
                // Returns 0 until a second timestamp has produced the first interval.
                if (this.intervalCount == 0L)
                    return 0L;
                // Integer average of the baseline and every accepted gap; e.g. 33000000 and
                // 33400000 give 66400000 / 2 = 33200000, with any remainder truncated.
                return this.intervalSum / this.intervalCount;
            case 0: break;
        }
        if (this.intervalCount == 0L)
            return 0L;
        return this.intervalSum / this.intervalCount;
    }

    public final boolean isLastFlagged() {
        switch (this.mode) {
            default:
                if (this.sampleCount == 0L)
                    return false;
                // sampleCount is incremented after each write, so the last gap's slot is
                // (sampleCount - 1) % 15; e.g. after 5 timestamps it is slot 4. After one or two
                // timestamps that slot was never written, so the result is false.
                return this.flags[(int) ((this.sampleCount - 1L) % TRACK_WINDOW_SIZE)];
            case 0: break;
        }
        if (this.sampleCount == 0L)
            return false;
        return this.flags[(int) ((this.sampleCount - 1L) % TRACK_WINDOW_SIZE)];
    }

    public final boolean isStable() {
        switch (this.mode) {
            default:
                // flaggedCount always equals the number of true slots, so zero means none of the
                // recent gaps still held in the ring deviated.
                if (this.sampleCount > TRACK_WINDOW_SIZE && this.flaggedCount == 0)
                    return true;
                else
                    return false;
            case 0: break;
        }
        if (this.sampleCount > TRACK_WINDOW_SIZE && this.flaggedCount == 0)
            return true;
        else
            return false;
    }

    public final void addTimestamp(long timestamp) {
        switch (this.mode) {
            default:
                if (this.sampleCount == 0L) {
                    // The first timestamp only sets the starting point; there is no gap yet.
                    this.firstTimestamp = timestamp;
                } else if (this.sampleCount == 1L) {
                    // The first gap fixes the baseline for good and counts as the first averaged
                    // interval.
                    this.baseline = timestamp - this.firstTimestamp;
                    this.intervalSum = this.baseline;
                    this.intervalCount = 1L;
                } else {
                    long timeDiff = timestamp - this.lastTimestamp;
                    // pos wraps every 15 timestamps, so a new gap reuses the slot written by the
                    // gap 15 timestamps earlier.
                    int pos = (int) (this.sampleCount % TRACK_WINDOW_SIZE);

                    // e.g. with a baseline of 16666666, a gap of 17000000 differs by 333334 and is
                    // averaged, while a gap of 18000000 differs by 1333334 and is flagged instead.
                    if (Math.abs(timeDiff - this.baseline) <= NANOS_PER_MILLI) {
                        this.intervalCount++;
                        this.intervalSum += timeDiff;
                        // Clearing the old flag in this slot keeps flaggedCount equal to the
                        // number of true slots.
                        if (this.flags[pos]) {
                            this.flags[pos] = false;
                            this.flaggedCount--;
                        }
                    } else if (!this.flags[pos]) {
                        this.flags[pos] = true;
                        this.flaggedCount++;
                    }
                }
                // Counting after the branch lets sampleCount mean the number of timestamps seen,
                // including this one.
                this.sampleCount++;
                this.lastTimestamp = timestamp;
                return;
            case 0: break;
        }
        // Mode 0 runs the same steps as the branch above.
        if (this.sampleCount == 0L) {
            this.firstTimestamp = timestamp;
        } else if (this.sampleCount == 1L) {
            this.baseline = timestamp - this.firstTimestamp;
            this.intervalSum = this.baseline;
            this.intervalCount = 1L;
        } else {
            long timeDiff = timestamp - this.lastTimestamp;
            int pos = (int) (this.sampleCount % TRACK_WINDOW_SIZE);

            if (Math.abs(timeDiff - this.baseline) <= NANOS_PER_MILLI) {
                this.intervalCount++;
                this.intervalSum += timeDiff;
                if (this.flags[pos]) {
                    this.flags[pos] = false;
                    this.flaggedCount--;
                }
            } else if (!this.flags[pos]) {
                this.flags[pos] = true;
                this.flaggedCount++;
            }
        }
        this.sampleCount++;
        this.lastTimestamp = timestamp;
    }

    public final void reset() {
        switch (this.mode) {
            default:
                // firstTimestamp, lastTimestamp and baseline are not cleared; the next two
                // timestamps overwrite them before they are read again.
                this.sampleCount = 0L;
                this.intervalCount = 0L;
                this.intervalSum = 0L;
                this.flaggedCount = 0;
                Arrays.fill(this.flags, false);
                return;
            case 0: break;
        }
        this.sampleCount = 0L;
        this.intervalCount = 0L;
        this.intervalSum = 0L;
        this.flaggedCount = 0;
        Arrays.fill(this.flags, false);
    }

    public final int mode;
    public long firstTimestamp;
    public long lastTimestamp;
    /**
     * Gap between the first two timestamps; each later gap is judged against it.
     */
    public long baseline;
    /**
     * Number of timestamps received since construction or the last reset.
     */
    public long sampleCount;
    /**
     * Number of gaps in the average, counting the baseline.
     */
    public long intervalCount;
    public long intervalSum;
    // Ring buffer marking the recent intervals that deviated from the baseline
    public final boolean[] flags;
    public int flaggedCount;
}
