/*
 * Base for type enhancement hooks. Its defaults return annotations and top-level types unchanged
 * and report neither warning-only nor mutable behaviour, and subclasses supply enhanceType.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import kotlin.jvm.internal.Intrinsics;

public abstract class JavaTypeEnhancement {

    /**
     * One shared EmptyTypeSubstitution that callers can use wherever a disabled enhancement is
     * needed.
     */
    public static final EmptyTypeSubstitution DISABLED = new EmptyTypeSubstitution();

    /**
     * The null check runs before the return, so a null argument throws rather than passing
     * through; enhanceTopLevelType does the same for both of its parameters.
     */
    public Annotations enhanceAnnotations(Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return annotations;
    }

    public boolean isWarningOnly() {
        return false;
    }

    public abstract TypeProjection enhanceType(KotlinType kotlinType);

    /**
     * Only the EmptyTypeSubstitution subtype counts as disabled.
     */
    public boolean isDisabled() {
        return this instanceof EmptyTypeSubstitution;
    }

    public boolean isMutable() {
        return false;
    }

    public KotlinType enhanceTopLevelType(KotlinType topLevelType, Variance position) {
        Intrinsics.checkNotNullParameter(topLevelType, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        return topLevelType;
    }
}
