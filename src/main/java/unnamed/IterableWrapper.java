/*
 * Read-only iterable base that forwards iteration and the emptiness check to its delegate store;
 * either call throws NullPointerException until delegate is assigned.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public abstract class IterableWrapper implements Iterable, KMappedMarker {
    public ElementStore delegate;

    public final boolean isEmpty() {
        return this.delegate.size() == 0;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.delegate.iterator();
    }
}
