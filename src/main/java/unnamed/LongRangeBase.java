/*
 * Iterable long range from start to end with a fixed step of 1, walked by LongRangeIterator.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public abstract class LongRangeBase implements Iterable, KMappedMarker {
    public final long end;
    public final long start;
    public final long step;

    public LongRangeBase(long start, long end) {
        this.start = start;
        if (start < end) {
            // Align the last element to the progression with a step of 1.
            long endMod = end % 1L;
            long endRemainder = endMod < 0L ? endMod + 1L : endMod;
            long startMod = start % 1L;
            long difference = (endRemainder - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
            // Any long modulo 1 is 0, so difference is 0 and end is kept. For example, start 3 and
            // end 10 stays the range 3 to 10.
            end -= difference < 0L ? difference + 1L : difference;
        }
        this.end = end;
        this.step = 1L;
    }

    @Override
    public final Iterator iterator() {
        return new LongRangeIterator(this.start, this.end, this.step);
    }
}
