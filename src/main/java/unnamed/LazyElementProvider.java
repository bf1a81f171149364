/*
 * Zero-argument function that reads the element at index $i from the collection's elements list,
 * null-checks it and casts it to ScopedTaskMarker. The list is read when the function is invoked,
 * not when it is built, so later changes are seen. An index out of range throws from get.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyElementProvider extends Lambda implements Function0 {
    public final int $i;
    public final MutableItemCollection $this_LazyElement;

    public LazyElementProvider(MutableItemCollection mutableItemCollection, int i) {
        super(0);
        this.$this_LazyElement = mutableItemCollection;
        this.$i = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.$this_LazyElement.getElements().get(this.$i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (ScopedTaskMarker) obj;
    }
}
