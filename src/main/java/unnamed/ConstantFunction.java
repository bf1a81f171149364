/*
 * Guava Function that ignores its input and always returns the value given at construction, which
 * may be null. Two instances are equal when their values are equal, and instances are
 * serializable.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Objects;

import java.io.Serializable;

public final class ConstantFunction implements Function, Serializable {
    private static final long serialVersionUID = 0L;
    public final Object value;

    public ConstantFunction(Object value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object from) {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantFunction) {
            ConstantFunction that = (ConstantFunction) obj;
            // Compared through Objects.equal, which takes the stored value, possibly null, on
            // either side.
            return Objects.equal(value, that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0, which is consistent with equals treating two null values as
        // equal.
        return (value == null) ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        // The string shows the held value; for example, a value of 5 prints as
        // Functions.constant(5).
        return "Functions.constant(" + value + ")";
    }
}
