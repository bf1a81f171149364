/*
 * Holds one static copy-on-write listener list, iterable during concurrent changes.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry2 {
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
