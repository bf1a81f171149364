/*
 * One-argument function that returns its argument unchanged, after a cast to ReflectedType and a
 * null check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class IdentityFunction extends Lambda implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction(1);

    public IdentityFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of another type throws ClassCastException here; null passes the cast and
        // fails the check below.
        ReflectedType type = (ReflectedType) obj;
        Intrinsics.checkNotNullParameter(type, "it");
        return type;
    }
}
