/*
 * Combines a source key and a signature into one cache key. Two keys match only when both parts
 * match, and the disk digest is fed the source and then the signature.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements BaseTransformer {
    public final BaseTransformer sourceKey;
    public final BaseTransformer signature;

    public DataCacheKey(BaseTransformer baseTransformer, BaseTransformer baseTransformer2) {
        this.sourceKey = baseTransformer;
        this.signature = baseTransformer2;
    }

    @Override // unnamed.BaseTransformer
    public final boolean equals(Object obj) {
        if (obj instanceof DataCacheKey) {
            DataCacheKey dataCacheKey = (DataCacheKey) obj;
            if (this.sourceKey.equals(dataCacheKey.sourceKey) && this.signature.equals(dataCacheKey.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.BaseTransformer
    public final int hashCode() {
        // For example, source hash 2 and signature hash 5 give 2*31+5 = 67. Swapping the parts
        // gives 5*31+2 = 157, so the two parts are not interchangeable.
        return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }

    @Override // unnamed.BaseTransformer
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The source is written before the signature. Reversing the order would produce different
        // disk keys for the same pair.
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }
}
