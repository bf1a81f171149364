package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResultWrapper {

    public static final Companion Companion = new Companion();
    public final Object value;

    public ResultWrapper(Object obj) {
        this.value = obj;
    }

    /**
     * Gives the wrapped exception only when obj is a Failure. Any other value, including null,
     * gives null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        Failure failure = obj instanceof Failure ? (Failure) obj : null;
        return failure != null ? failure.exception : null;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ResultWrapper) && Intrinsics.areEqual(this.value, ((ResultWrapper) obj).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, matching equals, which treats two null values as equal.
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public String toString() {
        Object obj = this.value;
        if (!(obj instanceof Failure)) {
            return "Value(" + obj + ")";
        }
        return ((Failure) obj).toString();
    }
}
