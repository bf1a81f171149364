/*
 * A counted multiset guarded by one lock that publishes copy-on-write snapshots: each add or
 * remove builds a new list or set and swaps in an unmodifiable copy, while counts tracks how many
 * times each item is held. Readers get the current list iterator or unique set without later
 * changes showing through, since stored collections are never mutated in place. The mode field
 * picks a switch branch in every method, but both branches run identical steps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SnapshotCollection implements Iterable {
    /**
     * Any value works; every branch in every method performs the same steps.
     */
    public final int mode;
    /**
     * Monitor guarding counts, uniqueSet and itemList; every method takes it before touching them.
     */
    public final Object lock;
    /**
     * Item to occurrence count; an item is a key exactly while its count is at least 1, so the
     * keys always equal the elements of uniqueSet.
     */
    public final HashMap counts;
    /**
     * Replaced, never mutated: each change installs a fresh unmodifiable set, so a set returned
     * earlier stays as it was.
     */
    public Set uniqueSet;
    /**
     * All added items in insertion order with duplicates, replaced wholesale on each change.
     */
    public List itemList;

    public SnapshotCollection(int mode) {
        this.mode = mode;

        switch (mode) {
            case 1:
                this.lock = new Object();
                this.counts = new HashMap();
                this.uniqueSet = Collections.emptySet();
                this.itemList = Collections.emptyList();

                return;
            default:
                this.lock = new Object();
                this.counts = new HashMap();
                this.uniqueSet = Collections.emptySet();
                this.itemList = Collections.emptyList();

                return;

        }
    }

    public void add(Object item) {
        int i = this.mode;

        switch (i) {
            case 0:
                Object aoe = this.lock;

                synchronized (aoe) {
                    List oldList = this.itemList;
                    // Copy, append, then wrap, so an iterator a reader already holds keeps walking
                    // the old list; each add costs time linear in the size.
                    ArrayList arrayList = new ArrayList(oldList);
                    arrayList.add(item);
                    this.itemList = Collections.unmodifiableList(arrayList);
                    Integer num = (Integer) this.counts.get(item);
                    // A missing count means first occurrence, so only then is the unique set
                    // rebuilt. Example: adding A twice gives itemList [A, A], counts {A=2},
                    // uniqueSet {A}.
                    if (num == null) {
                        HashSet hashSet = new HashSet(this.uniqueSet);
                        hashSet.add(item);
                        this.uniqueSet = Collections.unmodifiableSet(hashSet);
                    }

                    this.counts.put(item, num != null ? num.intValue() + 1 : 1);

                }
                return;
            default:
                Object aoe2 = this.lock;
                synchronized (aoe2) {
                    ArrayList arrayList = new ArrayList(this.itemList);
                    arrayList.add(item);
                    this.itemList = Collections.unmodifiableList(arrayList);
                    Integer num = (Integer) this.counts.get(item);
                    if (num == null) {
                        HashSet hashSet2 = new HashSet(this.uniqueSet);
                        hashSet2.add(item);
                        this.uniqueSet = Collections.unmodifiableSet(hashSet2);
                    }
                    this.counts.put(item, num != null ? num.intValue() + 1 : 1);

                }
                return;
        }
    }

    public void remove(Object item) {
        int i = this.mode;
        switch (i) {
            case 0:
                Object aoe = this.lock;

                synchronized (aoe) {
                    Integer num = (Integer) this.counts.get(item);
                    // Unknown items are ignored. ArrayList.remove(Object) drops only the first
                    // equal element, so removing A from [A, B, A] leaves [B, A] with count 1; the
                    // item leaves counts and uniqueSet only when its count was 1.
                    if (num != null) {
                        ArrayList arrayList = new ArrayList(this.itemList);
                        arrayList.remove(item);
                        this.itemList = Collections.unmodifiableList(arrayList);
                        if (num.intValue() == 1) {
                            this.counts.remove(item);
                            HashSet hashSet = new HashSet(this.uniqueSet);
                            hashSet.remove(item);
                            this.uniqueSet = Collections.unmodifiableSet(hashSet);
                        } else {
                            this.counts.put(item, num.intValue() - 1);
                        }
                    }

                }
                return;
            default:
                Object aoe2 = this.lock;
                synchronized (aoe2) {
                    Integer num2 = (Integer) this.counts.get(item);
                    if (num2 != null) {
                        ArrayList arrayList2 = new ArrayList(this.itemList);
                        arrayList2.remove(item);
                        this.itemList = Collections.unmodifiableList(arrayList2);
                        if (num2.intValue() == 1) {
                            this.counts.remove(item);
                            HashSet hashSet2 = new HashSet(this.uniqueSet);
                            hashSet2.remove(item);
                            this.uniqueSet = Collections.unmodifiableSet(hashSet2);
                        } else {
                            this.counts.put(item, num2.intValue() - 1);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public Iterator iterator() {
        int i = this.mode;
        switch (i) {
            case 0:
                Object aoe = this.lock;

                synchronized (aoe) {
                    // The iterator walks the current unmodifiable snapshot, ignores later adds and
                    // removes, and its remove call is unsupported.
                    return this.itemList.iterator();
                }
            default:
                Object aoe2 = this.lock;
                synchronized (aoe2) {
                    return this.itemList.iterator();
                }
        }
    }

    public int count(Object item) {
        int i2 = this.mode;
        switch (i2) {
            case 0:
                Object aoe = this.lock;

                synchronized (aoe) {
                    // Absent items count as 0.
                    return this.counts.containsKey(item) ? ((Integer) this.counts.get(item)).intValue() : 0;
                }
            default:
                Object aoe2 = this.lock;
                synchronized (aoe2) {
                    return this.counts.containsKey(item) ? ((Integer) this.counts.get(item)).intValue() : 0;
                }
        }
    }

    public Set getUniqueElements() {
        int i = this.mode;
        switch (i) {
            case 0:
                Object aoe = this.lock;

                synchronized (aoe) {
                    // The returned set is unmodifiable and is never changed later, since updates
                    // install a new set.
                    return this.uniqueSet;
                }
            default:
                Object aoe2 = this.lock;
                synchronized (aoe2) {
                    return this.uniqueSet;
                }
        }
    }
}
