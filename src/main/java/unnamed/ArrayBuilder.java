/*
 * Collects non-null elements into a growable Object array that starts at capacity 4 and grows
 * through DatabaseFactory.newCapacity when it is full.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public abstract class ArrayBuilder extends DatabaseFactory {
    public Object[] elements;
    public int size;
    public boolean sharedStorage;

    public ArrayBuilder() {
        ArgumentChecks.checkNonNegative(4, "initialCapacity");
        this.elements = new Object[4];
        this.size = 0;
    }

    public final void add(Object element) {
        Objects.requireNonNull(element);
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = element;
    }

    public void addOne(Object element) {
        add(element);
    }

    /**
     * When sharedStorage is set, the array is cloned before any write, even if it has room.
     * Growing copies it anyway, so both paths end with a fresh array and clear the flag.
     */
    public final void ensureCapacity(int newLength) {
        Object[] objArr = this.elements;
        if (objArr.length < newLength) {
            this.elements = Arrays.copyOf(objArr, DatabaseFactory.newCapacity(objArr.length, newLength));
            this.sharedStorage = false;
        } else if (this.sharedStorage) {
            this.elements = (Object[]) objArr.clone();
            this.sharedStorage = false;
        }
    }
}
