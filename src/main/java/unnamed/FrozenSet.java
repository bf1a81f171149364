/*
 * Base for immutable hash sets. construct builds an open-addressing table with linear probing,
 * rejects nulls, drops duplicates, and returns an empty, singleton or regular set depending on how
 * many unique elements remain. tableSize picks a power-of-two table kept below 70% load. equals
 * compares size and containment, with a hash-code shortcut when both sets are regular.
 */
package unnamed;

import java.util.Arrays;
import java.util.Set;

public abstract class FrozenSet extends FrozenCollection implements Set {
    /**
     * Transient, so it is left out of Java serialization.
     */
    public transient FrozenList cachedList;

    /**
     * Doubles from the highest power of two below max until 70% of the table holds max. For
     * example, 3 elements go 2, then 4 (2.8 < 3), then 8; and 2 elements give 4. Huge counts are
     * capped at 2^30 slots, and counts at or above that throw.
     */
    public static int tableSize(int i) {
        int max = Math.max(i, 2);
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1);
            do {
                highestOneBit += highestOneBit;
            } while (highestOneBit * 0.7d < max);
            return highestOneBit;
        }
        if (max >= 1073741824) {
            throw new IllegalArgumentException("collection too large");
        }
        return 1073741824;
    }

    /**
     * The caller's array is reused: unique elements are compacted to its front and the rest is
     * cleared to null.
     */
    public static FrozenSet construct(int i, Object... objArr) {
        if (i == 0) {
            return RegularFrozenSet.EMPTY;
        }
        if (i == 1) {
            Object obj = objArr[0];
            // getClass() acts as a null check on the single element.
            obj.getClass();
            return new SingletonFrozenSet(obj);
        }
        int size = tableSize(i);
        Object[] table = new Object[size];
        int mask = size - 1;
        int hashSum = 0;
        int count = 0;
        for (int i6 = 0; i6 < i; i6++) {
            Object obj2 = objArr[i6];
            if (obj2 == null) {
                throw new NullPointerException(CommonUtils.concatInt("at index ", i6));
            }
            int hash = obj2.hashCode();
            // The hash code is mixed by multiply, rotate and multiply before masking, so the slot
            // depends on more than the low bits of the raw hash.
            int probe = (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
            // linear probing; duplicates are dropped
            while (true) {
                int slot = probe & mask;
                Object existing = table[slot];
                if (existing == null) {
                    // count never exceeds the read index, so compaction only overwrites array
                    // slots that have already been read.
                    objArr[count] = obj2;
                    table[slot] = obj2;
                    count++;
                    // hashSum adds the raw hashCode of each kept element, not the mixed probe
                    // value.
                    hashSum += hash;
                    break;
                }
                if (existing.equals(obj2)) {
                    break;
                }
                probe++;
            }
        }
        Arrays.fill(objArr, count, i, (Object) null);
        // Duplicates can leave one element, for example ("a", "a"), which then becomes a
        // singleton.
        if (count == 1) {
            Object obj4 = objArr[0];
            obj4.getClass();
            return new SingletonFrozenSet(obj4);
        }
        // When duplicates shrink the set enough to need under half the table, it is rebuilt. For
        // example, 10 inputs give 16 slots; 2 survivors need 4 < 8 and are rebuilt, while 3 need
        // 8, which is not < 8, so the table is kept.
        if (tableSize(count) < size / 2) {
            return construct(count, objArr);
        }
        // Only count == 2 reaches this branch, and its array is trimmed. Larger sets keep the
        // caller's array together with its nulled tail.
        if (count < 3) {
            return new RegularFrozenSet(hashSum, mask, count, Arrays.copyOf(objArr, count), table);
        }
        return new RegularFrozenSet(hashSum, mask, count, objArr, table);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Two regular sets with different hash codes cannot be equal, so containment is never
        // checked for them.
        if ((obj instanceof FrozenSet) && (this instanceof RegularFrozenSet)) {
            FrozenSet frozenSet = (FrozenSet) obj;
            frozenSet.getClass();
            if ((frozenSet instanceof RegularFrozenSet) && hashCode() != obj.hashCode()) {
                return false;
            }
        }
        if (obj != this) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // If containsAll throws ClassCastException or NullPointerException, the sets
                    // are treated as unequal.
                    if (size() == set.size() && containsAll(set)) {
                        return z;
                    }
                } catch (ClassCastException | NullPointerException ignored) {
                }
            }
            z = false;
        }
        return z;
    }

    @Override
    public abstract int hashCode();
}
