package unnamed;

import android.util.LruCache;

/**
 * Base that IntKeyedError extends; no file calls a member of its own beyond the constructor.
 */
public abstract class LruCacheHelper extends LruCache {
    protected LruCacheHelper(int size) {
        super(size);
    }
}
