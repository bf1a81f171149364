/*
 * A closed range of longs from start to end inclusive, which is empty when start exceeds end;
 * equality, hashing and text form come from the two bounds.
 */
package unnamed;

public final class LongRangeImpl extends LongRangeBase {
    static {
        new LongRangeImpl(1L, 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongRangeImpl)) {
            return false;
        }
        // All empty ranges are equal whatever their bounds; for example, 5..2 equals 9..1.
        if (isEmpty() && ((LongRangeImpl) obj).isEmpty()) {
            return true;
        }
        LongRangeImpl longRangeImpl = (LongRangeImpl) obj;
        if (this.start != longRangeImpl.start) {
            return false;
        }
        return this.end == longRangeImpl.end;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // A fixed -1 for every empty range keeps hashCode consistent with equals.
            return -1;
        }
        long j = this.start;
        long j2 = this.end;
        return (int) (31 * (j ^ (j >>> 32)) + (j2 ^ (j2 >>> 32)));
    }

    public final boolean isEmpty() {
        return this.start > this.end;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }

    public LongRangeImpl(long j, long j2) {
        super(j, j2);
    }
}
