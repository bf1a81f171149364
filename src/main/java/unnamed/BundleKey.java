/*
 * Value key pairing a ValueType with a Bundle of extras. equals accepts any BundleKey whose type
 * is the same instance and whose extras compare equal through Intrinsics.areEqual, which also
 * treats two null extras as equal. hashCode combines both fields with the usual 31 multiplier and
 * counts a null field as 0.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class BundleKey {
    public final ValueType type;
    public final Bundle extras;

    public BundleKey(ValueType valueType, Bundle bundle) {
        this.type = valueType;
        this.extras = bundle;
    }

    @Override
    public final boolean equals(Object any) {
        if (any instanceof BundleKey) {
            BundleKey key = (BundleKey) any;
            if (this.type == key.type && Intrinsics.areEqual(this.extras, key.extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.type != null ? this.type.hashCode() : 0;
        return (result * 31) + (this.extras != null ? this.extras.hashCode() : 0);
    }
}
