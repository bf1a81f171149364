/*
 * Shared empty ElementList whose size is 0, whose get returns null for any index instead of
 * throwing, and whose setElement always throws IllegalStateException.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyList2 extends ElementList {
    public static final EmptyList2 INSTANCE = new EmptyList2();

    @Override
    public final int getSize() {
        return 0;
    }

    @Override
    public final void setElement(int i, Object value) {
        throw new IllegalStateException();
    }

    @Override
    public final Object get(int i) {
        return null;
    }

    @Override
    public final Iterator iterator() {
        // A new iterator is created on each call.
        return new EmptyIterator();
    }
}
