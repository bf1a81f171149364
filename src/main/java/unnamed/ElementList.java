/*
 * An abstract container with a size that can be iterated and whose elements are read and replaced
 * by index.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public abstract class ElementList implements Iterable, KMappedMarker {
    public abstract Object get(int i);

    public abstract void setElement(int i, Object obj);

    public abstract int size();

    @Override
    public abstract Iterator iterator();
}
