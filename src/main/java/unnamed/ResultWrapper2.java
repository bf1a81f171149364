/*
 * Holds either a value or a throwable. Two wrappers are equal when their values are equal, or when
 * their throwables have the same toString text.
 */
package unnamed;

import java.util.Arrays;

public final class ResultWrapper2 {
    public final Throwable throwable;
    public final Object value;

    public ResultWrapper2(Throwable throwable) {
        this.throwable = throwable;
        this.value = null;
    }

    public ResultWrapper2(Object value) {
        this.value = value;
        this.throwable = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultWrapper2)) {
            return false;
        }
        ResultWrapper2 other = (ResultWrapper2) obj;
        Object value = this.value;
        // Two wrappers holding neither a value nor a throwable are equal only if they are the same
        // instance. For example, two IOExceptions with the same message compare equal.
        if (value != null && value.equals(other.value)) {
            return true;
        }
        Throwable th = this.throwable;
        return th != null && other.throwable != null && th.toString().equals(other.throwable.toString());
    }

    @Override
    public final int hashCode() {
        Throwable th = this.throwable;
        // Hashes the throwable's text rather than the object, to stay in line with equals.
        return Arrays.hashCode(new Object[]{this.value, th == null ? null : th.toString()});
    }
}
