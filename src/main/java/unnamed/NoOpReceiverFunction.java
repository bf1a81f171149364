/*
 * One-argument Kotlin function that ignores its argument and returns null; it is shared through
 * the singleton INSTANCE, built with arity 1.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NoOpReceiverFunction extends Lambda implements Function1 {
    public static final NoOpReceiverFunction INSTANCE = new NoOpReceiverFunction(1);

    @Override
    public final Object invoke(Object receiver) {
        return null;
    }

    public NoOpReceiverFunction(int arity) {
        super(arity);
    }
}
