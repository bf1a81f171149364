/*
 * Single shared function that takes a KotlinBuiltIns and returns its boolean type, looked up
 * through s with qx6.BOOLEAN.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

public final class BuiltInBooleanType extends Lambda implements Function1 {

    /**
     * Arity 1 matches Function1; this one instance serves every caller.
     */
    public static final BuiltInBooleanType INSTANCE = new BuiltInBooleanType(1);

    public BuiltInBooleanType(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinBuiltIns builtIns = (KotlinBuiltIns) obj;
        Intrinsics.checkNotNullParameter(builtIns, "$this$null");
        ae8 booleanType = builtIns.s(qx6.BOOLEAN);
        if (booleanType == null) {
            // reports the missing boolean type before failing
            KotlinBuiltIns.a(64);
            // throw null raises a NullPointerException, so invoke never returns null.
            throw null;
        }
        return booleanType;
    }
}
