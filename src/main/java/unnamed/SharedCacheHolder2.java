/*
 * Exposes a single shared BoundedCache, built with the argument 20, through a static instance.
 */
package unnamed;

public final class SharedCacheHolder2 {
    public static final SharedCacheHolder2 instance = new SharedCacheHolder2();
    public final BoundedCache cache = new BoundedCache(20);
}
