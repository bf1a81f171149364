/*
 * Single-argument Kotlin lambda that casts its argument to CallableMember, checks that it is not
 * null and returns it unchanged; INSTANCE is a shared instance built with arity one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MostSpecificSelector extends Lambda implements Function1 {

    public static final MostSpecificSelector INSTANCE = new MostSpecificSelector(1);

    public MostSpecificSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object member) {
        CallableMember callableMember = (CallableMember) member;
        Intrinsics.checkNotNullParameter(callableMember, "$this$selectMostSpecificInEachOverridableGroup");
        return callableMember;
    }
}
