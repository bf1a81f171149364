/*
 * Singleton one-argument predicate, used as a Kotlin function, that returns Boolean true only for
 * a FunctionEntry whose name is in NameSets.SPECIAL_NAMES. Every other case gives false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ReferenceMatchFilter extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * The arity of 1 matches the single argument of invoke.
     */
    public static final ReferenceMatchFilter INSTANCE = new ReferenceMatchFilter(1);

    public ReferenceMatchFilter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        // Arguments that are not MutableItemCollection throw ClassCastException, and a null
        // argument fails the check below.
        MutableItemCollection mutableItemCollection = (MutableItemCollection) obj;
        Intrinsics.checkNotNullParameter(mutableItemCollection, "it");
        boolean z = false;
        if (mutableItemCollection instanceof FunctionEntry) {
            int i = DescriptorChecks.STABLE_FLAG;
            // KotlinUtils.nameOf supplies the name that is searched for in the special-name
            // collection.
            if (CollectionsKt.contains(NameSets.SPECIAL_NAMES, KotlinUtils.nameOf(mutableItemCollection))) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
