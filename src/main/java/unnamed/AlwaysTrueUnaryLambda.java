/*
 * A one-argument Kotlin function object, used through the shared INSTANCE, that casts and checks
 * its argument and then answers Boolean.TRUE.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate accepting every Name. A null argument fails the parameter check.
 */
public final class AlwaysTrueUnaryLambda extends Lambda implements Function1 {
    public static final AlwaysTrueUnaryLambda INSTANCE = new AlwaysTrueUnaryLambda(1);

    @Override
    public final Object invoke(Object obj) {
        // The cast to Name runs before the null check, so an argument of another type fails with
        // ClassCastException rather than the parameter error.
        Intrinsics.checkNotNullParameter((Name) obj, "it");
        return Boolean.TRUE;
    }

    public AlwaysTrueUnaryLambda(int arity) {
        super(arity);
    }
}
