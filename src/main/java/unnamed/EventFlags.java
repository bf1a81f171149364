/*
 * Wraps a set of boolean keys so that events can be tested by key, and compares instances by the
 * wrapped keys.
 */
package unnamed;

public final class EventFlags {
    public final SparseBooleanKeys bits;

    public EventFlags(SparseBooleanKeys bits) {
        this.bits = bits;
    }

    public final boolean isSet(int key) {
        return bits.values.get(key);
    }

    /**
     * Stops at the first key that is set, and an empty key list gives false. The getClass call
     * throws NullPointerException if bits is null, even when no key is given.
     */
    public final boolean hasAny(int... keys) {
        boolean result = false;
        SparseBooleanKeys sp = bits;
        sp.getClass();
        int length = keys.length;
        int i = 0;
        while (true) {
            if (i < length) {
                if (sp.values.get(keys[i])) {
                    result = true;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * Equal to itself or to any EventFlags with equal bits, which keeps equals consistent with
     * hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof EventFlags)) {
                return false;
            }

            if (!this.bits.equals(((EventFlags) o).bits)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.bits.hashCode();
    }
}
