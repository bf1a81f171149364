/*
 * Success value wrapping a CertificationResult, with equality, hash and text based only on data.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult2 extends MarkerBase
{
    public final CertificationResult data;

    public SuccessResult2(CertificationResult data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult2)) {
            return false;
        }
        SuccessResult2 another = (SuccessResult2) other;
        // Intrinsics.areEqual counts two null data values as equal.
        if (!Intrinsics.areEqual(this.data, another.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        // Example: data whose toString is X gives Success(data=X).
        return "Success(data=" + this.data + ")";
    }
}
