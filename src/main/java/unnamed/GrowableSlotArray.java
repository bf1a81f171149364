/*
 * An index-addressed slot store that grows on demand. Reads past the end return null, and a write
 * past the end copies into a larger array that replaces the old one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableSlotArray {

    /**
     * Each method reads this volatile field once into a local, so one call works on a single array
     * even if another call swaps in a grown copy.
     */
    private volatile AtomicReferenceArray<Object> slots;

    public GrowableSlotArray(int i) {
        this.slots = new AtomicReferenceArray<>(i);
    }

    public final int getSize() {
        return this.slots.length();
    }

    /**
     * An index at or beyond the current size yields null instead of an exception.
     */
    public final Object get(int i) {
        AtomicReferenceArray<Object> current = this.slots;
        if (i < current.length()) {
            return current.get(i);
        }
        return null;
    }

    public final void put(int i, SlotValue value) {
        AtomicReferenceArray<Object> current = this.slots;
        int length = current.length();
        if (i < length) {
            current.set(i, value);
            return;
        }
        // The new length is the larger of i + 1 and double the old length. For example, length 4
        // with put(9) gives 10, and put(5) gives 8. From length 0, put(3) gives 4.
        AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(Math.max(i + 1, length * 2));
        for (int i2 = 0; i2 < length; i2++) {
            grown.set(i2, current.get(i2));
        }
        grown.set(i, value);
        this.slots = grown;
    }
}
