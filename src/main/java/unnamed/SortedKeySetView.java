/*
 * Sorted key-set view over a multimap's backing SortedMap. The ordering queries read that map
 * directly. Each range method wraps the matching sub-map view in a new instance bound to the same
 * owner, so the ranges stay live views of the backing map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends MultimapKeySet implements SortedSet {
    public final MultiValueMap owner2;

    public SortedKeySetView(MultiValueMap multiValueMap, SortedMap sortedMap) {
        super(multiValueMap, sortedMap);
        // The owner is kept so that each range view can pass it to the new instance it builds.
        this.owner2 = multiValueMap;
    }

    public SortedMap getSortedMap() {
        return (SortedMap) this.map;
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        // first and last throw NoSuchElementException when the backing map is empty, as the
        // SortedMap contract requires.
        return getSortedMap().firstKey();
    }

    @Override // java.util.SortedSet
    public SortedSet headSet(Object toElement) {
        return new SortedKeySetView(this.owner2, getSortedMap().headMap(toElement));
    }

    @Override // java.util.SortedSet
    public final Object last() {
        return getSortedMap().lastKey();
    }

    @Override // java.util.SortedSet
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new SortedKeySetView(this.owner2, getSortedMap().subMap(fromElement, toElement));
    }

    @Override // java.util.SortedSet
    public SortedSet tailSet(Object fromElement) {
        return new SortedKeySetView(this.owner2, getSortedMap().tailMap(fromElement));
    }
}
