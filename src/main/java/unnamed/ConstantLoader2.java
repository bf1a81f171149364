/*
 * Stateless two-argument Kotlin lambda, shared through INSTANCE, that null-checks a TypeMapHolder
 * receiver and a MemberSignature argument and returns the holder's nameMap entry for that
 * signature.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstantLoader2 extends Lambda implements Function2 {
    public static final ConstantLoader2 INSTANCE = new ConstantLoader2(2);

    @Override
    public final Object invoke(Object receiver, Object arg) {
        TypeMapHolder typeMapHolder = (TypeMapHolder) receiver;
        MemberSignature memberSignature = (MemberSignature) arg;
        Intrinsics.checkNotNullParameter(typeMapHolder, "$this$loadConstantFromProperty");
        Intrinsics.checkNotNullParameter(memberSignature, "it");
        return typeMapHolder.nameMap.get(memberSignature);
    }

    public ConstantLoader2(int i) {
        // Arity 2 matches Function2.
        super(i);
    }
}
