/*
 * Serialized form of an immutable map. The constructor copies the entries into parallel key and
 * value arrays in iteration order. readResolve rebuilds an equivalent map through PairMapBuilder
 * when the object is deserialized, and it also accepts keys and values held as collections,
 * pairing them by position.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public final class SerializedMap implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object keys;
    public final Object values;

    public SerializedMap(ImmutableMap map) {
        // The cast requires a SizedImmutableMap, whose size sets the length of both arrays.
        SizedImmutableMap kvMap = (SizedImmutableMap) map;
        int size = kvMap.size;
        Object[] keyArray = new Object[size];
        Object[] valueArray = new Object[size];
        Iterator iterator = map.entrySet().unmodifiableIterator();
        int index = 0;

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            keyArray[index] = entry.getKey();
            valueArray[index] = entry.getValue();
            ++index;
        }

        this.keys = keyArray;
        this.values = valueArray;
    }

    public final Object readResolve() {
        // The constructor here stores arrays, so this branch runs only when the fields hold
        // collections instead.
        boolean isImmutableCollection = this.keys instanceof ImmutableCollection;

        if (isImmutableCollection) {
            ImmutableCollection keyCollection = (ImmutableCollection) this.keys;
            NodeEntry valueEntry = (NodeEntry) this.values;
            int mapSize = keyCollection.size();
            PairMapBuilder mapBuilder = new PairMapBuilder(mapSize);
            Iterator keyIterator = keyCollection.unmodifiableIterator();

            // Pairs keys and values by position, so the values must have at least as many items as
            // the keys.
            for (Iterator valueIterator = valueEntry.unmodifiableIterator(); keyIterator.hasNext(); mapBuilder.append(keyIterator.next(), valueIterator.next())) {
            }

            return mapBuilder.build();
        } else {
            Object[] keyArray = (Object[]) this.keys;
            Object[] valueArray = (Object[]) this.values;
            PairMapBuilder builder = new PairMapBuilder(keyArray.length);

            // Key i is appended with value i, so both arrays must be the same length, as the
            // constructor makes them.
            for (int i = 0; i < keyArray.length; ++i) {
                builder.append(keyArray[i], valueArray[i]);
            }

            return builder.build();
        }
    }
}
