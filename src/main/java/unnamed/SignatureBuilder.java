/*
 * Collects a method signature: a name, an ordered list of parameter types and one return type,
 * each paired with optional annotations keyed by position. Parameters are appended in call order.
 * The return type starts as void, and the last setter call replaces it.
 */
package unnamed;

import kotlin.collections.IndexedValue;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class SignatureBuilder {
    public final String name;
    public final ArrayList parameters;
    public Pair returnType;

    public SignatureBuilder(MetaSource metaSource, String name) {
        this.name = name;
        this.parameters = new ArrayList();
        // "V" is the JVM descriptor for void, and it carries no annotations.
        this.returnType = new Pair("V", null);
    }

    public final void addParameter(String type, DisplayState... states) {
        Annotations2 annotations;
        Intrinsics.checkNotNullParameter(type, "type");
        ArrayList arrayList = this.parameters;
        // With no states, the parameter gets null rather than an empty Annotations2.
        if (states.length == 0) {
            annotations = null;
        } else {
            ChunkedIterable indexed = new ChunkedIterable(new ArraySupplier(states, 7));
            int capacity = Preconditions.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexed, 10));
            // The map is sized from the input count with a floor of 16; collectionSizeOrDefault
            // uses 10 when the iterable is not a Collection.
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator it = indexed.iterator();
            while (it.hasNext()) {
                IndexedValue indexedValue = (IndexedValue) it.next();
                // Keys are the IndexedValue indices, so states (a, b) give {0=a, 1=b} in insertion
                // order.
                linkedHashMap.put(indexedValue.getIndex(), (DisplayState) indexedValue.getValue());
            }
            annotations = new Annotations2(linkedHashMap);
        }
        arrayList.add(new Pair(type, annotations));
    }

    public final void setReturnDescriptor(Type2 type2) {
        Intrinsics.checkNotNullParameter(type2, "type");
        String desc = type2.getDescriptor();
        Intrinsics.checkNotNullExpressionValue(desc, "getDesc(...)");
        this.returnType = new Pair(desc, null);
    }

    public final void setReturnType(String type, DisplayState... states) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Unlike addParameter, an empty states array still yields an Annotations2, which wraps an
        // empty map.
        ChunkedIterable indexed = new ChunkedIterable(new ArraySupplier(states, 7));
        int capacity = Preconditions.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexed, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it = indexed.iterator();
        while (it.hasNext()) {
            IndexedValue indexedValue = (IndexedValue) it.next();
            linkedHashMap.put(indexedValue.getIndex(), (DisplayState) indexedValue.getValue());
        }
        this.returnType = new Pair(type, new Annotations2(linkedHashMap));
    }
}
