/*
 * Holds a lower and an upper value as an immutable pair with value equality: two instances are
 * equal when both ends are equal, nulls included, and hashCode agrees with that.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object obj, Object obj2) {
        this.lower = obj;
        this.upper = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds approximationBounds = (ApproximationBounds) obj;
        return Intrinsics.areEqual(this.lower, approximationBounds.lower) && Intrinsics.areEqual(this.upper, approximationBounds.upper);
    }

    @Override
    public final int hashCode() {
        Object obj = this.lower;
        // A null end hashes as 0; e.g. lower null and upper hashing to 7 gives 0 * 31 + 7 = 7.
        return ((obj == null ? 0 : obj.hashCode()) * 31) + (this.upper != null ? this.upper.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
    }
}
