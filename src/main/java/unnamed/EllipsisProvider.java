/*
 * A single shared one-argument function that checks its argument is a non-null EllipsizedItem and
 * always returns the literal string "...".
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class EllipsisProvider extends Lambda implements Function1 {
    /**
     * The shared instance, built with arity 1.
     */
    public static final EllipsisProvider instance = new EllipsisProvider(1);

    @Override
    public final Object invoke(Object item) {
        Intrinsics.checkNotNullParameter((EllipsizedItem) item, "it");
        return "...";
    }

    public EllipsisProvider(int arity) {
        super(arity);
    }
}
