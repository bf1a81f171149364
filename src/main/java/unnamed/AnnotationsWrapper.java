/*
 * Wraps an Annotations value as a TypeAttribute. Equality and hashing go to the wrapped value, so
 * two wrappers over equal annotations compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.TypeAttribute;

public final class AnnotationsWrapper extends TypeAttribute {
    public final Annotations annotations;

    public AnnotationsWrapper(Annotations annotations) {
        // Null is rejected here, so equals and hashCode can use the field without null checks.
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        this.annotations = annotations;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof AnnotationsWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(((AnnotationsWrapper) obj).annotations, this.annotations);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.annotations.hashCode();
    }
}
