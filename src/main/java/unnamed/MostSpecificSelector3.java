/*
 * Identity function over a CallableDescriptor: invoke returns its argument unchanged, after a cast
 * and a null check.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MostSpecificSelector3 extends Lambda
        implements Function1 {
    public static final MostSpecificSelector3 INSTANCE = new MostSpecificSelector3(1);

    public MostSpecificSelector3(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        CallableDescriptor callableDescriptor = (CallableDescriptor) o;
        // A null argument fails here with an exception naming the receiver parameter; an argument
        // of another type has already failed the cast with ClassCastException.
        Intrinsics.checkNotNullParameter(
                callableDescriptor, "$this$selectMostSpecificInEachOverridableGroup");
        return callableDescriptor;
    }
}
