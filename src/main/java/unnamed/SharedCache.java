/*
 * Provides one shared ViewFinder instance through INSTANCE, created when the class loads.
 */
package unnamed;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SharedCache extends ViewFinder {

    public static final SharedCache INSTANCE = new SharedCache();

    static {
        new ReentrantReadWriteLock();
        new WeakHashMap<>();
    }
}
