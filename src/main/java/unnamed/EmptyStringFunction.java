/*
 * A one-argument Kotlin function that ignores its argument and always returns an empty string;
 * EMPTY is a shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringFunction extends Lambda implements Function1 {
    public static final EmptyStringFunction EMPTY = new EmptyStringFunction(1);

    public EmptyStringFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return "";
    }
}
