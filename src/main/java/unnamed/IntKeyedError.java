/*
 * LruCacheHelper subclass that only forwards its size argument to the parent.
 */
package unnamed;

public final class IntKeyedError extends LruCacheHelper {
    public IntKeyedError(int size) {
        super(size);
    }
}
