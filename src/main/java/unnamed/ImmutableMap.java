/*
 * Read-only Map base that rejects every mutating call with UnsupportedOperationException and
 * builds maps through PairMapBuilder. Size, emptiness and the entry, key and value views all cast
 * this to RegularImmutableMap and read its size and alternatingEntries, so that is the concrete
 * form these methods expect. Each view is created on first use and cached in a transient field.
 * Serialization goes through SerializedMap via writeReplace, and direct deserialization is
 * refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImmutableMap implements Map, Serializable {
    public transient ImmutableEntrySet entries;
    public transient KeySet keys;
    public transient ValuesCollection values;

    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    /**
     * An ImmutableMap argument that is not a SortedMap is returned as is. Otherwise the entries
     * are appended to a presized builder in the source's iteration order.
     */
    public static ImmutableMap copyOf(HashMap map) {
        if (((Object) map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
            ImmutableMap immutableMap = (ImmutableMap) (Object) map;
            immutableMap.getClass();
            return immutableMap;
        }
        Set<Map.Entry<Object, Object>> entrySet = ((Map) map).entrySet();
        boolean z = entrySet instanceof Collection;
        PairMapBuilder builder = new PairMapBuilder(z ? ((Collection) entrySet).size() : 4);
        if (z) {
            // Two array slots per entry, so 5 entries need 10; the backing array grows once, up
            // front, when it is shorter than that.
            int size = ((Collection) entrySet).size() * 2;
            Object[] objArr = builder.entries;
            if (size > objArr.length) {
                builder.entries = Arrays.copyOf(objArr, DatabaseFactory.expandedCapacity(objArr.length, size));
            }
        }
        for (Map.Entry<Object, Object> entry : entrySet) {
            builder.append(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object key) {
        // A key counts as present only when get returns non-null for it.
        return get(key) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object value) {
        return values().contains(value);
    }

    @Override // java.util.Map
    public final boolean equals(Object object) {
        return Intrinsics.mapEquals(this, object);
    }

    @Override // java.util.Map
    public abstract Object get(Object key);

    @Override // java.util.Map
    public final int hashCode() {
        return CidResolver.hashCodeOf(entrySet());
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return ((RegularImmutableMap) this).size == 0;
    }

    @Override // java.util.Map
    public final ReadOnlyCollection values() {
        ValuesCollection valuesCollection = this.values;
        if (valuesCollection == null) {
            RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
            // Cached, so repeated calls return the same view. The first argument, 1 here and 0 for
            // the key view, is the only difference between the two ValuesCollection instances.
            valuesCollection = this.values = new ValuesCollection(1, regularImmutableMap.size, regularImmutableMap.alternatingEntries);
        }
        return valuesCollection;
    }

    @Override // java.util.Map
    public final ReadOnlySet entrySet() {
        ImmutableEntrySet immutableEntrySet = this.entries;
        if (immutableEntrySet == null) {
            RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
            immutableEntrySet = this.entries = new ImmutableEntrySet(regularImmutableMap, regularImmutableMap.alternatingEntries, regularImmutableMap.size);
        }
        return immutableEntrySet;
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object obj = get(key);
        // Any null from get yields the default.
        return obj != null ? obj : defaultValue;
    }

    @Override // java.util.Map
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final void putAll(Map from) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    /**
     * Serialization writes a SerializedMap in place of this map, and readObject rejects streams
     * that hold this class directly.
     */
    public Object writeReplace() {
        return new SerializedMap(this);
    }

    @Override // java.util.Map
    public final ReadOnlySet keySet() {
        KeySet keySet = this.keys;
        if (keySet == null) {
            RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
            keySet = this.keys = new KeySet(regularImmutableMap, new ValuesCollection(0, regularImmutableMap.size, regularImmutableMap.alternatingEntries));
        }
        return keySet;
    }

    @Override
    public final String toString() {
        int size = ((RegularImmutableMap) this).size;
        LazyKt.checkNonNegative(size, "size");
        // Initial capacity is 8 characters per entry, capped at 2^30; for example, 3 entries
        // reserve 24.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        sb.append('{');
        Iterator it = entrySet().iterator();
        boolean first = true;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // A separator goes before every entry except the first, giving {a=1, b=2}.
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns a fresh builder created with an initial size of 4.
     */
    public static PairMapBuilder builder() {
        return new PairMapBuilder(4);
    }
}
