/*
 * Shared predicate of arity 1. It answers whether an element's name, read through
 * ResultSupport.nameOf, appears in NameRegistry.knownNames, and the parameter check rejects a null
 * element before any lookup.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ParamFormatter extends Lambda implements Function1 {
    public static final ParamFormatter INSTANCE = new ParamFormatter(1);

    public ParamFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        NamedElement element = (NamedElement) obj;
        Intrinsics.checkNotNullParameter(element, "it");
        // Reading this field makes sure ElementFilter is initialized.
        int initTrigger = ElementFilter.initTrigger;
        String name = ResultSupport.nameOf(element);
        return CollectionsKt.contains(NameRegistry.knownNames, name);
    }
}
