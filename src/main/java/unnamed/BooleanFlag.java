/*
 * Immutable wrapper around one boolean, with a shared false instance and equality based only on
 * the wrapped value.
 */
package unnamed;

public final class BooleanFlag {
    public static final BooleanFlag FALSE_FLAG = new BooleanFlag(false);
    public final boolean value;

    public BooleanFlag(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means a subclass instance never compares equal to a BooleanFlag,
        // even with the same value.
        if (obj == null || BooleanFlag.class != obj.getClass()) {
            return false;
        }
        if (this.value == ((BooleanFlag) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A false flag hashes to 1 and a true flag to 0, which agrees with equals because equal
        // flags always carry the same value.
        return !this.value ? 1 : 0;
    }
}
