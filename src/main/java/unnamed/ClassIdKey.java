package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cache key that compares and hashes by classId only.
 */
public final class ClassIdKey {
    public final ControllerConfig classId;
    public final ClassData scope;

    public ClassIdKey(ControllerConfig classId, ClassData scope) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        this.classId = classId;
        // Scope does not take part in equality, so keys with equal class ids and different scopes
        // are equal.
        this.scope = scope;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClassIdKey) {
            ControllerConfig classId = ((ClassIdKey) other).classId;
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
