/*
 * Holds a non-null lower and upper bound, and forwards nullability, source hash, type arguments,
 * elements and constructor info to whatever descriptor the subclass returns from getDelegate.
 * Subclasses supply getDelegate and renderType, and toString calls renderType with the debug
 * renderer.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for types bounded by a lower and an upper bound; queries are answered by the delegate.
 */
public abstract class FlexibleType extends ConfigurableBuilder implements FlexibleTypeMarker {

    public final AbstractTypeDescriptor lowerBound;
    public final AbstractTypeDescriptor upperBound;

    /**
     * Called afresh by every forwarding getter; a null result makes each of them throw
     * NullPointerException.
     */
    public abstract AbstractTypeDescriptor getDelegate();


    @Override
    public final boolean isNullable() {
        return getDelegate().isNullable();
    }
    
    @Override
    public final TypeDescriptor getSourceHash() {
        return getDelegate().getSourceHash();
    }

    @Override
    public final TypeAttributes getTypeArguments() {
        return getDelegate().getTypeArguments();
    }

    @Override
    public final List getElements() {
        return getDelegate().getElements();
    }
    
    /**
     * Unlike the other forwarders this one is not final, so a subclass may answer it without the
     * delegate.
     */
    @Override
    public MemberScope getConstructorInfo() {
        return getDelegate().getConstructorInfo();
    }

    public String toString() {
        // The debug renderer's own options are not reachable from here; the renderer is handed on.
        return renderType(DescriptorRenderer.DEBUG_TEXT, null);
    }

    /**
     * Implementations receive null options from toString and must accept that.
     */
    public abstract String renderType(DescriptorRenderer r, DescriptorRendererOptions options);

    public FlexibleType(AbstractTypeDescriptor lowerBound, AbstractTypeDescriptor upperBound) {
        super();
        // Each check throws, naming the parameter, before any field is assigned.
        Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
        Intrinsics.checkNotNullParameter(upperBound, "upperBound");
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
