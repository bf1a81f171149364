/*
 * Holds one Throwable as a MarkerBase value whose equality, hash and text all come from that
 * Throwable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Throwable. equals tolerates a null error, but hashCode requires a non-null one.
 */
public final class ErrorResult2 extends MarkerBase {
    public final Throwable error;

    public ErrorResult2(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult2)) {
            return false;
        }
        // Equal when both errors are equal by the Throwable's own equals, or both are null.
        return Intrinsics.areEqual(this.error, ((ErrorResult2) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation prints a null error as "null".
        return "Error(error=" + this.error + ")";
    }
}
