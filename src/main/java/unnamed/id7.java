/*
 * Immutable set backed by two arrays: elements holds the members in order for iteration and
 * copying, and hashSet is an open-addressed table with linear probing used only by contains. The
 * hash code is precomputed and passed in. EMPTY shares one zero-length array for both, so contains
 * returns false at once.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class id7 extends ll4 {
    public static final Object[] NULL_ARRAY = null;
    public static final id7 EMPTY;
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] hashSet;
    public final transient int mask;
    public final transient int size;

    static {
        Object[] objArr = new Object[0];
        EMPTY = new id7(0, 0, 0, objArr, objArr);
    }

    /**
     * The hash table must always keep at least one null slot, because contains stops probing only
     * at a null or a match.
     */
    public id7(int hash, int mask, int size, Object[] elements, Object[] hashSet) {
        this.elements = elements;
        this.hash = hash;
        this.hashSet = hashSet;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.hashSet.length == 0) {
            return false;
        }
        // Probing starts at the mixed hash masked to the table and steps one slot at a time,
        // wrapping through the mask; with mask 7 and hash 13 it checks slots 5, 6, 7, 0 in turn.
        int index = ViewFinder.mixHash(obj);
        while (true) {
            int i = this.mask & index;
            Object obj2 = this.hashSet[i];
            if (obj2 == null) {
                return false;
            }
            if (obj2.equals(obj)) {
                return true;
            }
            index = i + 1;
        }
    }

    @Override
    public final int copyTo(Object[] objArr, int i) {
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    /**
     * With arrayStart 0, the live elements are the first size entries of the backing array.
     */
    @Override
    public final int arrayEnd() {
        return this.size;
    }

    @Override
    public final int arrayStart() {
        return 0;
    }

    /**
     * Returns the stored hash without recomputing it from the elements.
     */
    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final BaseIterator newIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList createList() {
        return ImmutableList.ofArray(this.size, this.elements);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
