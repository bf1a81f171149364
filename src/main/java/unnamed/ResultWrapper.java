/*
 * Value holder in which a FailureResult2 stands for a failure and any other value for a success.
 * Equality and hash follow the wrapped value, with null hashing to 0. toString prints a success as
 * Value(x) and uses the failure's own text otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResultWrapper {

    public static final Companion Companion = new Companion();
    public final Object value;

    public static final class Companion {
    }

    public ResultWrapper(Object obj) {
        this.value = obj;
    }

    /**
     * Static, so it works on a raw unwrapped value: it returns the failure's exception, or null
     * for any other value, null included.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        FailureResult2 failure = obj instanceof FailureResult2 ? (FailureResult2) obj : null;
        return failure != null ? failure.exception : null;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ResultWrapper) && Intrinsics.areEqual(this.value, ((ResultWrapper) obj).value);
    }

    @Override
    public int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public String toString() {
        Object obj = this.value;
        if (!(obj instanceof FailureResult2)) {
            return "Value(" + obj + ")";
        }
        return ((FailureResult2) obj).toString();
    }
}
