/*
 * Map key that wraps a ClassId together with a ClassData. Equality and hash use classId alone, so
 * two keys with the same classId but different scopes are equal and land in the same bucket.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ClassIdKey {
    public final ClassId classId;
    public final ClassData scope;

    public ClassIdKey(ClassId classId, ClassData scope) {
        // A null classId is rejected here, which lets hashCode dereference classId without a null
        // check.
        Intrinsics.checkNotNullParameter(classId, "classId");
        this.classId = classId;
        this.scope = scope;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClassIdKey) {
            ClassId classId = ((ClassIdKey) other).classId;
            if (Intrinsics.areEqual(this.classId, classId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.classId.hashCode();
    }
}
