/*
 * Three-argument function that ignores its arguments and returns Unit; INSTANCE is a shared
 * instance created with arity 3.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UnitInvoke3 extends Lambda implements Function3 {
    public static final UnitInvoke3 INSTANCE = new UnitInvoke3(3);

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }

    public UnitInvoke3(int arity) {
        super(arity);
    }
}
