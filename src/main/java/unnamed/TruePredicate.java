/*
 * One-argument function that returns Boolean.TRUE for every input, null included; INSTANCE is the
 * shared copy.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TruePredicate extends Lambda implements Function1 {
    public TruePredicate(int arity) {
        super(arity);
    }

    public static final TruePredicate INSTANCE = new TruePredicate(1);

    @Override
    public final Object invoke(Object earlyQueryRunner) {
        return Boolean.TRUE;
    }
}
