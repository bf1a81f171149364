/*
 * Collects keys with collections of values in a map and builds a ValueSortedMultimap from them.
 * putValues adds values under a key, creating a LinkedValueSet the first time the key receives any
 * value. build orders the entries when a key comparator is set and turns each value collection
 * into a ValueSet, or into a SortedValueSet when a value comparator is set. It then drops the
 * empty collections and records the total number of values.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import kotlin.LazyKt;

public final class ListMultimapBuilder extends MenuWrapperBase {
    public ListMultimapBuilder(int i) {
        super(i);
    }

    public final ValueSortedMultimap build() {
        // this.context holds the key-to-values map, wrappedItems the optional key comparator and
        // collection the optional value comparator.
        Collection entrySet = ((Map) this.context).entrySet();
        Comparator keyComparator = (Comparator) this.wrappedItems;
        // Without a key comparator, the entries keep the map's own iteration order.
        if (keyComparator != null) {
            SortOrdering ordering = SortOrdering.from(keyComparator);
            ordering.getClass();
            KeyExtractor keyFunction = MapEntryFunction.KEY;
            FunctionOrdering comparator = new FunctionOrdering(keyFunction, ordering);
            IndexedIterator emptyIterator = BaseList.EMPTY_ITERATOR;
            if (!(entrySet instanceof Collection)) {
                Iterator it = entrySet.iterator();
                ArrayList arrayList = new ArrayList<>();
                it.getClass();
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                entrySet = arrayList;
            }
            Object[] array = entrySet.toArray();
            AwarenessInstallChecker.checkNotNullElements(array.length, array);
            // Entries are ordered with a FunctionOrdering built from MapEntryFunction.KEY and the
            // key comparator, then wrapped as a list in that order.
            Arrays.sort(array, comparator);
            entrySet = BaseList.fromArray(array.length, array);
        }
        Comparator valueComparator = (Comparator) this.collection;
        ValueSortedMultimap result;
        if (entrySet.isEmpty()) {
            // An empty map yields the shared EmptyMultimap instance.
            result = EmptyMultimap.INSTANCE;
        } else {
            PairMapBuilder pairMapBuilder = new PairMapBuilder(entrySet.size());
            int total = 0;
            for (Map.Entry next : (Collection<Map.Entry>) entrySet) {
                Object key = next.getKey();
                Collection values = (Collection) next.getValue();
                AbstractCollection collection;
                sorted: {
                    if (valueComparator == null) {
                        collection = ValueSet.copyOf(values);
                    } else {
                        int flags = SortedValueSet.FLAGS;
                        // A SortedValueSet with an equivalent ordering is reused as is unless its
                        // contents are a partial view; every other case copies the values into a
                        // new SortedValueSet.
                        if (AppLog.isEquivalentOrdering(values, valueComparator) && values instanceof SortedValueSet) {
                            collection = (SortedValueSet) values;
                            // an already sorted set is reused unless it is only a partial view
                            if (!((ImmutableSortedArraySet) collection).contents.isPartialView()) {
                                break sorted;
                            }
                        }
                        Iterable iterable = (Collection) values;
                        Collection list;
                        if (iterable instanceof Collection) {
                            list = (Collection) iterable;
                        } else {
                            Iterator it = iterable.iterator();
                            ArrayList arrayList = new ArrayList<>();
                            it.getClass();
                            while (it.hasNext()) {
                                arrayList.add(it.next());
                            }
                            list = arrayList;
                        }
                        Object[] array = list.toArray();
                        collection = SortedValueSet.construct(array.length, valueComparator, array);
                    }
                }
                // Keys whose values end up empty are left out and add nothing to the total; {a:
                // [1, 2], b: []} keeps only a, with a total of 2.
                if (!collection.isEmpty()) {
                    pairMapBuilder.append(key, collection);
                    total = collection.size() + total;
                }
            }
            result = new ValueSortedMultimap(pairMapBuilder.build(), total, valueComparator);
        }
        return result;
    }

    public final void putValues(ads_mobile_sdk.oi3 key, Object... objArr) {
        Iterable asList = Arrays.asList(objArr);
        // A null key throws before any lookup, with the values in the message.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + asList);
        }
        Collection collection = (Collection) ((Map) this.context).get(key);
        // For an existing key, each value is null-checked and added one at a time, so values
        // before a rejected one stay added.
        if (collection != null) {
            for (Object obj : asList) {
                LazyKt.checkEntryNotNull(key, obj);
                collection.add(obj);
            }
            return;
        }
        
        Iterator it = asList.iterator();
        
        // A new key gets a map entry only when at least one value is given, so a call with no
        // values leaves the map unchanged.
        if (it.hasNext()) {
            LinkedValueSet values = LinkedValueSet.create();
            while (true) {
                Object next = it.next();
                LazyKt.checkEntryNotNull(key, next);
                values.add(next);
                if (!it.hasNext()) {
                    ((Map) this.context).put(key, values);
                    break;
                }
            }
        }
    }
}
