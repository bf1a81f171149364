package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for types bounded by a lower and an upper bound; queries are answered by the delegate.
 */
public abstract class FlexibleType extends UnwrappedType implements FlexibleTypeMarker {

    public final AbstractTypeDescriptor lowerBound;
    public final AbstractTypeDescriptor upperBound;

    /**
     * Nullability, descriptor, attributes, arguments and member scope are all answered by this
     * bound, so the subclass chooses which bound governs them.
     */
    public abstract AbstractTypeDescriptor getDelegate();


    @Override
    public final boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }
    
    @Override
    public final TypeDescriptor getTypeDescriptor() {
        return getDelegate().getTypeDescriptor();
    }

    @Override
    public final TypeAttributes getAttributes() {
        return getDelegate().getAttributes();
    }

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }
    
    /**
     * Not final, unlike the other delegated queries, so subclasses may answer differently.
     */
    @Override
    public MemberScopeInterface getMemberScope() {
        return getDelegate().getMemberScope();
    }

    public String toString() {
        return TypeRenderer.DEFAULT.render(this);
    }

    public abstract String renderType(TypeRenderer r, PlaybackController options);

    public FlexibleType(AbstractTypeDescriptor lowerBound, AbstractTypeDescriptor upperBound) {
        super();
        Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
        Intrinsics.checkNotNullParameter(upperBound, "upperBound");
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
