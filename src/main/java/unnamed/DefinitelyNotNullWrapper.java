/*
 * Wraps a type descriptor as its definitely-non-null form, printed as "T & Any". isNullable always
 * answers false. Asking for the nullable version unwraps to the delegate made nullable, while
 * asking for non-null returns the wrapper itself. withAttributes and createWithDelegate rewrap a
 * new delegate and keep the markedNullable flag unchanged.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.CustomTypeParameter;

public final class DefinitelyNotNullWrapper extends DelegatingType implements CustomTypeParameter, MarkerType {
    public static final int DEFAULT_FLAGS = 0;
    public final AbstractTypeDescriptor delegate;
    /**
     * Copied into every rewrapped instance and passed to refine; no method here reads it for
     * nullability.
     */
    public final boolean markedNullable;

    public DefinitelyNotNullWrapper(AbstractTypeDescriptor abstractTypeDescriptor, boolean z) {
        this.delegate = abstractTypeDescriptor;
        this.markedNullable = z;
    }

    @Override // unnamed.KotlinType
    public final boolean isNullable() {
        return false;
    }

    @Override // unnamed.AbstractTypeDescriptor
    public final AbstractTypeDescriptor withNullability(boolean z) {
        // For example, withNullability(true) drops the wrapper and returns the delegate's nullable
        // form, while false returns this same object.
        return z ? this.delegate.withNullability(z) : this;
    }

    @Override // unnamed.AbstractTypeDescriptor
    public final AbstractTypeDescriptor withAttributes(TypeAttributes attributeMapBuilder) {
        Intrinsics.checkNotNullParameter(attributeMapBuilder, "newAttributes");
        return new DefinitelyNotNullWrapper(this.delegate.withAttributes(attributeMapBuilder), this.markedNullable);
    }

    @Override // unnamed.DelegatingType
    public final AbstractTypeDescriptor getDelegate() {
        return this.delegate;
    }

    @Override // unnamed.DelegatingType
    public final DelegatingType createWithDelegate(AbstractTypeDescriptor abstractTypeDescriptor) {
        return new DefinitelyNotNullWrapper(abstractTypeDescriptor, this.markedNullable);
    }

    @Override
    public final String toString() {
        return this.delegate + " & Any";
    }

    @Override // unnamed.SubstitutableType
    public final ConfigurableBuilder refine(KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "replacement");
        // The result is built from the replacement's attributes and the stored flag only; the
        // delegate plays no part.
        return pq0.K(kotlinType.getAttributes(), this.markedNullable);
    }

    @Override // unnamed.SubstitutableType
    public final boolean isTypeParameter() {
        KotlinType kotlinType = this.delegate;
        kotlinType.getSourceHash();
        // True only when the descriptor reached through the delegate's getSourceHash is a
        // TypeParameter.
        return kotlinType.getSourceHash().getDescriptor() instanceof TypeParameter;
    }
}
