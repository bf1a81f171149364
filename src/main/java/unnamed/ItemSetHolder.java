/*
 * Wraps a HashSet so two holders are equal, and hash alike, exactly when their sets hold equal
 * elements.
 */
package unnamed;

import java.util.HashSet;

public final class ItemSetHolder {
    public final HashSet<Object> items = new HashSet<>();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match rather than instanceof keeps equality symmetric.
        if (ItemSetHolder.class != obj.getClass()) {
            return false;
        }
        if (this.items.equals(((ItemSetHolder) obj).items)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals because both defer to the set.
        return this.items.hashCode();
    }
}
