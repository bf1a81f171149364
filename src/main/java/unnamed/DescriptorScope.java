/*
 * Forms a chain of scopes, each with a descriptor, a list, a bindings map and an optional parent.
 * contains asks whether a descriptor belongs to this scope or to any scope above it.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DescriptorScope {
    public final DescriptorScope parent;

    public DescriptorScope(DescriptorScope parent, ResultEventListener resultEventListener, List list, Map bindings) {
        this.parent = parent;
        this.descriptor = resultEventListener;
        this.items = list;
        this.bindings = bindings;
    }

    public final ResultEventListener descriptor;
    public final List items;
    public final Map bindings;

    /**
     * Walks up the parents with equals-based, null-safe comparison. For the chain C→B→A,
     * contains(A's descriptor) checks C, then B, then A and returns true. A root with no parent
     * returns false.
     */
    public final boolean contains(ResultEventListener resultEventListener) {
        Intrinsics.checkNotNullParameter(resultEventListener, "descriptor");
        if (Intrinsics.areEqual(this.descriptor, resultEventListener)) {
            return true;
        }
        DescriptorScope descriptorContext = this.parent;
        return (descriptorContext != null && descriptorContext.contains(resultEventListener));
    }
}
