/*
 * Wraps a non-null Throwable as a serializable failure value. Two instances are equal when their
 * exceptions are equal, the hash code follows the exception, and toString gives "Failure("
 * followed by the exception and ")".
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class FailureResult2 implements Serializable {

    public final Throwable exception;

    public FailureResult2(Throwable th) {
        // A null exception is rejected here, so hashCode and toString can rely on it.
        Intrinsics.checkNotNullParameter(th, "exception");
        this.exception = th;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FailureResult2) && Intrinsics.areEqual(this.exception, ((FailureResult2) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Failure(");
        builder.append(this.exception);
        builder.append(')');
        return builder.toString();
    }
}
