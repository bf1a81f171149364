/*
 * Subclass of rd8 whose overrides taking a new owner, modality or visibility only check their
 * arguments and return this same instance. r0 only null-checks its collection, s always returns
 * false, x returns null for every key, and x0 wraps this object in a new dg2. The constructor
 * passes its six arguments straight to rd8.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public final class eg2 extends rd8 {
    @Override
    public final rd8 G0_2(uq1 newOwner, l36 modality, c12 visibility) {
        Intrinsics.checkNotNullParameter(newOwner, "newOwner");
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        // Passes the fixed value 2 under the label "kind"; H0 passes its own kind argument
        // instead.
        yw1.o(2, "kind");
        return this;
    }

    @Override
    public final vy0 Y(uq1 newOwner, l36 modality, c12 visibility) {
        // Delegates the checks to G0_2 and ignores its result, returning this either way.
        G0_2(newOwner, modality, visibility);
        return this;
    }

    @Override
    public final void r0(Collection overriddenDescriptors) {
        Intrinsics.checkNotNullParameter(overriddenDescriptors, "overriddenDescriptors");
    }

    @Override
    public final boolean s() {
        return false;
    }

    @Override
    public final i43 H0(int kind, uq1 newOwner, FunctionDescriptor functionDescriptor, wh8 newName, Annotations annotations, Name source) {
        Intrinsics.checkNotNullParameter(newOwner, "newOwner");
        yw1.o(kind, "kind");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return this;
    }

    @Override
    public final Object x(t12 key) {
        return null;
    }

    @Override
    public final f43 x0() {
        return new dg2(this);
    }

    public eg2(uq1 owner, rd8 original, Annotations annotations, Name source, int kind, wh8 name) {
        super(owner, original, annotations, source, kind, name);
    }
}
