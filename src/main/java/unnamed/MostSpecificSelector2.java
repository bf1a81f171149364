/*
 * Shared identity function over OverridableMember: it null-checks its argument and returns it
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MostSpecificSelector2 extends Lambda implements Function1 {

    /**
     * One stateless instance with arity 1 serves every caller.
     */
    public static final MostSpecificSelector2 INSTANCE = new MostSpecificSelector2(1);

    @Override
    public final Object invoke(Object obj) {
        OverridableMember member = (OverridableMember) obj;
        Intrinsics.checkNotNullParameter(member, "$this$selectMostSpecificInEachOverridableGroup");
        return member;
    }

    public MostSpecificSelector2(int arity) {
        super(arity);
    }
}
