/*
 * Gives Map.Entry implementations equality, hashing and text built only from getKey() and
 * getValue(). The three methods are final, so subclasses supply only the two accessors.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractEntry implements Map.Entry {
    @Override
    public final boolean equals(Object obj) {
        boolean isEntry = obj instanceof Map.Entry;
        boolean equal = false;
        if (isEntry) {
            Map.Entry entry = (Map.Entry) obj;
            // Any Map.Entry can compare equal, not just subclasses. Intrinsics.areEqual treats two
            // nulls as equal and otherwise calls equals.
            if (Intrinsics.areEqual(getKey(), entry.getKey()) && Intrinsics.areEqual(getValue(), entry.getValue())) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        Object streamWriter = getKey();
        int streamWrite = 0;
        // A null key or value hashes as 0. For a key hash of 6 and a value hash of 3 the result is
        // 6 ^ 3 = 5.
        int streamWrite2 = streamWriter == null ? 0 : streamWriter.hashCode();
        Object streamWriter2 = getValue();
        if (streamWriter2 != null) {
            streamWrite = streamWriter2.hashCode();
        }
        return streamWrite2 ^ streamWrite;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
