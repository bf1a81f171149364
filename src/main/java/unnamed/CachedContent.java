/*
 * Tracks which byte ranges of one keyed resource are cached and which ranges are locked. findSpan
 * returns the cached span covering a position, or a gap span bounded by the next cached one.
 * getCachedBytes builds on it to count the cached bytes from a position, or the missing ones as a
 * negative number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

public final class CachedContent {

    public final int id;
    public final String key;

    public UpstreamSource upstream;

    /**
     * Cached spans kept in CachedSpan's own ordering; the floor, ceiling and tailSet lookups rely
     * on that order.
     */
    public final TreeSet spans;
    /**
     * LockRange entries; isRangeLocked treats a length of -1 as running with no end.
     */
    public final ArrayList locks;

    public CachedContent(int id, String key, UpstreamSource upstream) {
        this.id = id;
        this.key = key;
        this.upstream = upstream;
        this.spans = new TreeSet();
        this.locks = new ArrayList();
    }

    /**
     * Returns a positive count of cached bytes starting at position, or a negated count of
     * uncached bytes, each capped at length. Example with spans [0,100) and [100,250): position 40
     * and length 300 give 210, because the scan joins the touching second span and stops at 250.
     */
    public final long getCachedBytes(long position, long length) {
        com.google.common.base.Preconditions.checkArgument(position >= 0);
        com.google.common.base.Preconditions.checkArgument(length >= 0);
        SpanBase lookupSpan = findSpan(position, length);
        long endPosition = Long.MAX_VALUE;
        // Not cached: a hole length of -1 is unbounded, so the result is just -length; a hole of
        // 50 with length 100 gives -50.
        if (!lookupSpan.isCached) {
            long holeLength = lookupSpan.length;
            if (holeLength != -1) {
                endPosition = holeLength;
            }
            return -Math.min(endPosition, length);
        }
        long search = position + length;
        // position + length overflowed, so the search end is treated as unbounded.
        if (search < 0L) {
            search = endPosition;
        }
        long cachedPosition = lookupSpan.position + lookupSpan.length;
        if (cachedPosition < search) {
            for (Object item : spans.tailSet(lookupSpan, false)) {
                SpanBase next = (CachedSpan) item;
                // A gap between spans ends the contiguous cached run.
                if (next.position > cachedPosition) {
                    break;
                }
                cachedPosition = Math.max(cachedPosition, next.position + next.length);
                if (cachedPosition >= search) {
                    break;
                }
            }
        }
        return Math.min(cachedPosition - position, length);
    }

    /**
     * Example with spans [0,100) and [200,300): position 150 with length 100 finds no covering
     * span, so it returns a new span at 150 of length min(200-150, 100) = 50; length -1 would also
     * give 50.
     */
    public final CachedSpan findSpan(long position, long length) {
        String str = key;
        CachedSpan lookup = new CachedSpan(str, position, -1L, -9223372036854775807L, null);
        CachedSpan floorSpan = (CachedSpan) spans.floor(lookup);
        if (floorSpan != null && floorSpan.position + floorSpan.length > position) {
            return floorSpan;
        }
        SpanBase ceilingSpan = (CachedSpan) spans.ceiling(lookup);
        if (ceilingSpan != null) {
            long maxLength = ceilingSpan.position - position;
            if (length != -1) {
                maxLength = Math.min(maxLength, length);
            }
            length = maxLength;
        }
        return new CachedSpan(this.key, position, length, -9223372036854775807L, null);
    }

    /**
     * A lock of length -1 matches any position at or past its start. A bounded lock matches only a
     * request lying wholly inside it, so start 100 with length 50 covers 110+30 but not 140+20,
     * and a request of length -1 never matches it.
     */
    public final boolean isRangeLocked(long position, long length) {
        for (int i = 0; i < locks.size(); i++) {
            LockRange lockRange = (LockRange) locks.get(i);
            long lockSize = lockRange.length;
            long lockOffset = lockRange.start;
            if (lockSize == -1) {
                if (position >= lockOffset) return true;
            } else if (length != -1) {
                long requestEnd = position + length;
                long lockEnd = lockOffset + lockSize;
                if (lockOffset > position || requestEnd > lockEnd) continue;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || CachedContent.class != other.getClass()) {
            return false;
        } else {
            CachedContent that = (CachedContent) other;
            return id != that.id || !key.equals(that.key) ? false
                                  : spans.equals(that.spans)
                                    && upstream.equals(that.upstream);
        }
    }

    @Override
    public final int hashCode() {
        int result = id;
        result = HashHelpers.hashString(key, result * 31, 31);
        return upstream.hashCode() + result;
    }
}
