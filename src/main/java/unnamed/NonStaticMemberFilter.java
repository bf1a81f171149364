/*
 * Predicate that returns true when the wrapped Java member is not static, exposed as the shared
 * one-argument Kotlin lambda INSTANCE. A null argument fails the not-null check, and an argument
 * that is not a JavaMemberHolder fails the cast.
 */
package unnamed;

import java.lang.reflect.Modifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonStaticMemberFilter extends Lambda implements Function1 {

    public static final NonStaticMemberFilter INSTANCE = new NonStaticMemberFilter(1);

    @Override
    public final Object invoke(Object p) {
        CallableMember it = (CallableMember) p;
        Intrinsics.checkNotNullParameter(it, "it");

        int modifiers = ((JavaMemberHolder) it).getJavaMember().getModifiers();
        return !Modifier.isStatic(modifiers);
    }

    public NonStaticMemberFilter(int arity) {
        super(arity);
    }
}
