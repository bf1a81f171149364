/*
 * Value type for a fallback tab title with an optional top margin; two instances are equal when
 * both fields match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TabFallBackTitle extends FallBackType {
    public final String title;
    public final Integer marginTop;

    public TabFallBackTitle(String title, Integer marginTop) {
        this.title = title;
        this.marginTop = marginTop;
    }

    /**
     * Leaves marginTop null, which equals and hashCode treat as distinct from any number.
     */
    public TabFallBackTitle(String title) {
        this.title = title;
        this.marginTop = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabFallBackTitle)) {
            return false;
        }
        TabFallBackTitle other = (TabFallBackTitle) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marginTop, other.marginTop)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title must be non-null here, unlike marginTop; e.g. title "a" with marginTop 8 hashes to
        // 97 * 31 + 8 = 3015.
        int baseHash = this.title.hashCode() * 31;
        Integer maybeHash = this.marginTop;
        int subHash = (maybeHash == null) ? 0 : maybeHash.hashCode();
        return baseHash + subHash;
    }

    @Override
    public final String toString() {
        return "TabFallBackTitle(title=" + this.title + ", marginTop=" + this.marginTop + ")";
    }
}
