/*
 * Wraps any non-null object as a cache key. Equality and hash follow the wrapped object, and the
 * disk-cache digest receives the UTF-8 bytes of that object's toString().
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements BaseTransformer {
    public final Object key;

    public ObjectKey(Object object) {
        // Because null is rejected here, equals, hashCode and updateDiskCacheKey can call the key
        // with no check.
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.key = object;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            return this.key.equals(((ObjectKey) o).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // For a key of "a.png" the digest gets those 5 bytes. Two keys whose toString values match
        // add the same bytes even when equals says the keys differ.
        messageDigest.update(this.key.toString().getBytes(BaseTransformer.UTF8_CHARSET));
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.key + '}';
    }
}
