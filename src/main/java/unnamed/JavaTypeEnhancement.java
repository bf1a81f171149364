package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base type enhancement. The default methods return their input unchanged and report not
 * warning-only and not mutable.
 */
public abstract class JavaTypeEnhancement {

    public static final DisabledEnhancement DISABLED = new DisabledEnhancement();

    public Annotations enhanceAnnotations(Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return annotations;
    }

    public boolean isWarningOnly() {
        return false;
    }

    public abstract TypeProjection enhanceType(KotlinType kotlinType);

    /**
     * Only the DisabledEnhancement subtype counts as disabled.
     */
    public boolean isDisabled() {
        return this instanceof DisabledEnhancement;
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
