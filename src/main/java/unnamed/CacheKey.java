/*
 * Key with value equality over a seed, an offset, a length and a byte array, so that equal
 * contents find the same cache entry. equals and hashCode use the same four fields.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final byte[] data;
    public final int hashSeed;
    public final int length;
    public final int offset;

    public CacheKey(int hashSeed, int offset, int length, byte[] bArr) {
        this.hashSeed = hashSeed;
        // The array reference is stored without copying, so later writes to it change equality and
        // hash.
        this.data = bArr;
        this.offset = offset;
        this.length = length;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CacheKey.class != obj.getClass()) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // Arrays.equals compares the whole arrays, not only the offset..length window, so keys
        // over equal slices of different arrays are unequal.
        return this.hashSeed == cacheKey.hashSeed && this.offset == cacheKey.offset && this.length == cacheKey.length && Arrays.equals(this.data, cacheKey.data);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the four fields with multiplier 31, so keys that are equal under equals get
        // equal hashes.
        return (((((this.hashSeed * 31) + Arrays.hashCode(this.data)) * 31) + this.offset) * 31) + this.length;
    }
}
