/*
 * Function1 predicate over UnwrappedType that returns Boolean true only when the type is a
 * FilteredType. INSTANCE is a ready-made copy built with arity 1.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class VmInstanceFilter extends Lambda implements Function1 {
    public static final VmInstanceFilter INSTANCE = new VmInstanceFilter(1);

    public VmInstanceFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object type) {
        // A non-UnwrappedType throws at the cast and null fails the check, so bad input throws
        // rather than giving false.
        UnwrappedType it = (UnwrappedType) type;
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it instanceof FilteredType);
    }
}
