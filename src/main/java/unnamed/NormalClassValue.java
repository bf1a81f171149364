/*
 * Wraps one ArrayType2 value as a LocalClassBase case, with equality and hash taken from that
 * value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NormalClassValue extends LocalClassBase {
    public final ArrayType2 value;

    public NormalClassValue(ArrayType2 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalClassValue)) {
            return false;
        }
        NormalClassValue normalClassValue = (NormalClassValue) obj;
        return Intrinsics.areEqual(this.value, normalClassValue.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as NormalClass(value=...), with the value's own toString between the parentheses.
        return "NormalClass(value=" + this.value + ')';
    }
}
