/*
 * Wraps a type descriptor so it reports a fixed set of type attributes, while the base class
 * forwards everything else to the delegate. createWithDelegate wraps a replacement delegate with
 * the same attributes, so rebuilding the type never loses them.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.jvm.internal.Intrinsics;

public final class AttributedDelegate extends DelegatingSimpleType {
    public final TypeAttributes attributes;

    public AttributedDelegate(AbstractTypeDescriptor delegate, TypeAttributes attributes) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.attributes = attributes;
    }

    @Override
    public final TypeAttributes getAttributes() {
        return attributes;
    }

    @Override
    public final DelegatingType createWithDelegate(AbstractTypeDescriptor abstractDelegate) {
        return new AttributedDelegate(abstractDelegate, attributes);
    }
}
