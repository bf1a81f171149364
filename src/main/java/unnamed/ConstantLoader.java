/*
 * Two-argument function singleton that looks up a LookupKey in a TypeMapHolder's idMap and returns
 * the mapped value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ConstantLoader extends Lambda implements Function2 {
    /**
     * Arity 2 is passed to Lambda to match Function2.
     */
    public static final ConstantLoader INSTANCE = new ConstantLoader(2);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TypeMapHolder loadConstantFromProperty = (TypeMapHolder) obj;
        LookupKey it = (LookupKey) obj2;
        Intrinsics.checkNotNullParameter(loadConstantFromProperty, "$this$loadConstantFromProperty");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both arguments are null-checked first, and the map's own get decides what comes back for
        // an absent key.
        return loadConstantFromProperty.idMap.get(it);
    }

    public ConstantLoader(int i) {
        super(i);
    }
}
