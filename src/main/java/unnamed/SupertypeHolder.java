/*
 * Holds a type's full supertype collection next to a replaceable visible list. The visible list
 * starts as a single error type for supertype loops until it is reassigned.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class SupertypeHolder {
    public final Collection allSupertypes;
    public List visibleSupertypes;

    public SupertypeHolder(Collection allSupertypes) {
        Intrinsics.checkNotNullParameter(allSupertypes, "allSupertypes");
        this.allSupertypes = allSupertypes;
        this.visibleSupertypes = CollectionsKt.listOf(ErrorUtils.INSTANCE.getErrorTypeForLoopInSupertypes());
    }
}
