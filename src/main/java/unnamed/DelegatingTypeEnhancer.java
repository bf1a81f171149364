/*
 * Wraps another MapperBase and forwards each of the four overridden calls to it unchanged,
 * returning the delegate's result: annotation enhancement, type enhancement, top-level enhancement
 * with its variance, and the disabled check.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public final class DelegatingTypeEnhancer extends MapperBase {

    public final MapperBase delegate;

    /**
     * The delegate is stored as given, so a null delegate fails only when one of the forwarded
     * calls runs.
     */
    public DelegatingTypeEnhancer(MapperBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Annotations enhanceAnnotations(Annotations annotations) {
        return this.delegate.enhanceAnnotations(annotations);
    }

    @Override
    public final ArgumentNode enhanceType(KotlinType kotlinType) {
        return this.delegate.enhanceType(kotlinType);
    }

    @Override
    public final boolean isDisabled() {
        return this.delegate.isDisabled();
    }

    @Override
    public final KotlinType enhanceTopLevelType(KotlinType topLevelType, Variance position) {
        return this.delegate.enhanceTopLevelType(topLevelType, position);
    }
}
