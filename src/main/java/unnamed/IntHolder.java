package unnamed;

import java.io.Serializable;

/**
 * Mutable serializable int box (the int sibling of BooleanHolder); toString yields the number.
 */
public final class IntHolder implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
