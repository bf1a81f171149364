/*
 * Value key made of an int index and a boolean flag; two keys are equal exactly when both parts
 * match.
 */
package unnamed;

public final class CacheKey3 {
    public final boolean enabled;
    public final int index;

    public CacheKey3(int i, boolean z) {
        this.index = i;
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CacheKey3 cacheKey3 = (CacheKey3) obj;
        if (this.index == cacheKey3.index && this.enabled == cacheKey3.enabled) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal keys hash alike; for example, index 2 with enabled true gives 2*31+1 = 63.
        return (this.index * 31) + (this.enabled ? 1 : 0);
    }
}
