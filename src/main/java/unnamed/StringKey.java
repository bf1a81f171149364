/*
 * Key that wraps a nullable string and equals another StringKey when the strings are equal;
 * DEFAULT wraps the value of a ValueHolder built with 21 and 0.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class StringKey implements Keyed {
    public static final StringKey DEFAULT;
    public final String value;

    static {
        ValueHolder holder = new ValueHolder(21, 0);
        DEFAULT = new StringKey((String) holder.value);
    }

    public StringKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringKey)) {
            return false;
        }
        StringKey stringKey = (StringKey) obj;
        // areEqual accepts nulls, so two keys that both wrap null are equal.
        return Intrinsics.areEqual(this.value, stringKey.value);
    }

    @Override
    public final int hashCode() {
        // Equals 31 + value.hashCode(), or 31 when value is null.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
