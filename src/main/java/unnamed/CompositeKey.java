/*
 * Cache key that pairs an inner BaseTransformer key with an int size; two keys are equal only when
 * both parts match, and the hash and the disk-cache digest cover both parts.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class CompositeKey implements BaseTransformer {
    public final BaseTransformer key;
    public final int size;

    public CompositeKey(int size, BaseTransformer key) {
        this.size = size;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CompositeKey) {
            CompositeKey that = (CompositeKey) other;
            return this.size == that.size && this.key.equals(that.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return HashUtils.combine(this.size, this.key);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // The inner key goes into the digest first, then the size as four big-endian bytes, so the
        // digest changes whenever either part does.
        this.key.updateDiskCacheKey(digest);
        digest.update(ByteBuffer.allocate(4).putInt(this.size).array());
    }
}
