/*
 * Lazy holder: getValue runs initializer only while storedValue is still the oj9.c marker. It
 * keeps the result and drops the initializer reference, so later calls return the stored value
 * directly.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class UnsafeLazy implements Lazy, Serializable {
    public Function0 initializer;
    public Object storedValue;

    private final Object writeReplace() {
        // Serialization writes a dn4 built from getValue, so serializing runs the initializer if
        // it has not run yet.
        return new dn4(getValue());
    }

    @Override
    public final Object getValue() {
        if (this.storedValue == oj9.c) {
            Function0 initializer = this.initializer;
            Intrinsics.checkNotNull(initializer);
            this.storedValue = initializer.invoke();
            this.initializer = null;
        }
        return this.storedValue;
    }

    @Override
    public final String toString() {
        // Checking the marker first keeps toString from running the initializer.
        if (this.storedValue == oj9.c) {
            return "Lazy value not initialized yet.";
        }
        return String.valueOf(getValue());
    }
}
