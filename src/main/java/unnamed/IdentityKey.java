/*
 * Map key that matches on the identity of its target plus an int slot, so two distinct but equal
 * targets give different keys.
 */
package unnamed;

public final class IdentityKey {
    public final int slot;
    public final Object target;

    public IdentityKey(CacheKeyHolder cacheKeyHolder, int slot) {
        this.target = cacheKeyHolder;
        this.slot = slot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey identityKey = (IdentityKey) obj;
        if (this.target == identityKey.target && this.slot == identityKey.slot) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash to stay consistent with the reference comparison in equals; e.g.
        // identity hash 2 and slot 3 give 131073, and overflow simply wraps.
        return (System.identityHashCode(this.target) * 65535) + this.slot;
    }
}
