/*
 * Immutable key combining a name, two source holders and a size, validated on construction and
 * compared by value. equals and hashCode use the same five fields, so equal keys get equal hashes.
 */
package unnamed;

import android.text.TextUtils;

public final class ResourceKey {

    public final String name;
    public final SourceHolder3 primary;
    public final SourceHolder3 secondary;
    /**
     * At most one of width and height is non-zero; both may be zero.
     */
    public final int width;
    public final int height;

    public ResourceKey(String name, SourceHolder3 primary, SourceHolder3 secondary, int widthPx, int heightPx)
    {
        // Rejects keys with both dimensions set. For example, 100 by 0 passes and 100 by 50 fails.
        ArgumentChecks.checkArgument(widthPx == 0 || heightPx == 0);
        // A null or empty name throws IllegalArgumentException.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException();
        }
        this.name = name;
        // throw null raises a NullPointerException, so both holders must be non-null.
        if (primary == null) {
            throw null;
        }
        this.primary = primary;
        if (secondary == null) {
            throw null;
        }
        this.secondary = secondary;
        this.width = widthPx;
        this.height = heightPx;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so a subclass instance never compares equal.
        if (obj == null || ResourceKey.class != obj.getClass()) {
            return false;
        }
        ResourceKey key = (ResourceKey) obj;
        if (this.width != key.width || this.height != key.height || !this.name.equals(key.name) || !this.primary.equals(key.primary) || !this.secondary.equals(key.secondary)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // For width 0 and height 0 this gives 527*31*31 = 506447 before the name is combined in.
        int result = ((527 + this.width) * 31 + this.height) * 31;
        int nameHash = HashUtils.hashCombine(this.name, result, 31);
        return (31 * (primary.hashCode() + nameHash)) + secondary.hashCode();
    }
}
