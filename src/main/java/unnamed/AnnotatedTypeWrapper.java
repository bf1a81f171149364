/*
 * A type attribute that only carries a set of annotations. The two-argument constructor ignores
 * its type source and fails on null annotations through a Kotlin null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.TypeAttribute;

public final class AnnotatedTypeWrapper extends TypeAttribute {
    public AnnotatedTypeWrapper(TypeSource typeSource, Annotations annotations) {
        super(annotations);
        Intrinsics.checkNotNullParameter(annotations, "annotations");
    }

    public AnnotatedTypeWrapper(Annotations annotations) {
        super(annotations);
    }
}
