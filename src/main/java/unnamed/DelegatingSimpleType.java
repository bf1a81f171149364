/*
 * Base class for a type that forwards to a wrapped delegate and rebuilds itself when nullability
 * or attributes change. withNullability returns this when the flag already matches. Otherwise it
 * asks the delegate for the new nullability and then reapplies this type's attributes.
 * withAttributes wraps this in an AttributedDelegate only when the new attributes are a different
 * object.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingSimpleType extends DelegatingType {
    public final AbstractTypeDescriptor delegate;

    public DelegatingSimpleType(AbstractTypeDescriptor abstractTypeDescriptor) {
        Intrinsics.checkNotNullParameter(abstractTypeDescriptor, "delegate");
        super();
        this.delegate = abstractTypeDescriptor;
    }

    @Override
    public final AbstractTypeDescriptor getDelegate() {
        return this.delegate;
    }

    @Override
    public final AbstractTypeDescriptor withNullability(boolean z) {
        return z == isMarkedNullable() ? this : this.delegate.withNullability(z).withAttributes(getAttributes());
    }

    @Override
    public final AbstractTypeDescriptor withAttributes(TypeAttributes attributeMapBuilder) {
        Intrinsics.checkNotNullParameter(attributeMapBuilder, "newAttributes");
        if (attributeMapBuilder != getAttributes()) {
            return new AttributedDelegate(this, attributeMapBuilder);
        }
        return this;
    }
}
