/*
 * Wraps one value as a result whose failure state is a Kotlin Result.Failure. The static helpers
 * take the raw value, while equals, hashCode and toString work on the wrapped one.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Boxed result value: holding a Result.Failure (the Kotlin library's failure box) means failure, and anything else, null included, is
 * success.
 */
public final class ResultValue implements Serializable {

    public static final int SERIAL_VERSION = 0;


    public final Object value;


    public ResultValue(Object value) {
        this.value = value;
    }

    /**
     * The static helpers examine the value passed in, not a ResultValue instance; null counts as
     * success, and exceptionOrNull returns null for it.
     */
    public static final boolean isSuccess(Serializable value) {
        boolean isFailure = (value instanceof Result.Failure);
        return !isFailure;
    }

    public static final boolean isFailure(Serializable value) {
        boolean isFailure = (value instanceof Result.Failure);
        return isFailure;
    }

    public static final Throwable exceptionOrNull(Object value) {
        Throwable throwable = null;
        if (value instanceof Result.Failure) {
            throwable = ((Result.Failure) value).exception;
        }
        return throwable;
    }

    // java.lang.Object:

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when their values are equal or both null; any other kind of
        // object, a bare value included, is unequal.
        boolean oret = false;
        if (other instanceof ResultValue) {

            Object otherValue = ((ResultValue) other).value;
            boolean retConst = Intrinsics.areEqual(this.value, otherValue);
            oret = retConst;

        }
        return oret;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        // Null hashes to 0, which stays consistent with equals treating two null values as equal.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        Object value = this.value;

        boolean isFailure = value instanceof Result.Failure;

        // Example: wrapping 5 prints "Success(5)" and null prints "Success(null)"; a failure
        // prints its own string.
        return isFailure ? value.toString() : "Success(" + value + ')';
    }
}
