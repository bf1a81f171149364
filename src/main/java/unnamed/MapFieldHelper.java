/*
 * Static helpers for a map-typed field held as a raw Object, covering casting, size computation,
 * merging and freezing. The map's a flag tells whether it may still be changed in place: mergeMap
 * checks it before writing, and makeImmutable clears it.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class MapFieldHelper
implements MapFieldOperations {
    /**
     * Every entry adds bt.h(n) plus n4 plus bt.i(n4), where n4 comes from nh1.a applied to the
     * descriptor, key and value; entries are summed independently of their order, and an empty map
     * returns 0.
     */
    public static int computeMapEntrySize(int n, Object object, Object object2) {
        ads_mobile_sdk.qh1 map = (ads_mobile_sdk.qh1)object;
        ads_mobile_sdk.nh1 metadata = (ads_mobile_sdk.nh1)object2;
        int n2 = 0;
        if (!map.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Fails with a NullPointerException here when metadata is null, before any size is
                // computed.
                metadata.getClass();
                int n3 = ads_mobile_sdk.bt.h(n);
                int n4 = ads_mobile_sdk.nh1.a(metadata.a, key, value);
                n2 += n3 + (ads_mobile_sdk.bt.i(n4) + n4);
            }
        }
        return n2;
    }

    public static ads_mobile_sdk.mh1 getMapDescriptor(Object object) {
        return ((ads_mobile_sdk.nh1)object).a;
    }

    public static ads_mobile_sdk.qh1 emptyMap() {
        return ads_mobile_sdk.qh1.b.b();
    }

    /**
     * Returns target unchanged when source is empty. Otherwise a target whose a flag is false is
     * swapped for target.b(), and a result still flagged false throws
     * UnsupportedOperationException; source entries then overwrite equal keys. Callers must use
     * the returned map, since it may not be the one passed in.
     */
    public static ads_mobile_sdk.qh1 mergeMap(Object object, Object object2) {
        ads_mobile_sdk.qh1 target = (ads_mobile_sdk.qh1)object;
        AbstractMap source = (ads_mobile_sdk.qh1)object2;
        if (!source.isEmpty()) {
            if (!target.a) {
                target = target.b();
            }
            if (!target.a) {
                throw new UnsupportedOperationException();
            }
            if (!source.isEmpty()) {
                target.putAll((Map)source);
            }
        }
        return target;
    }

    public static ads_mobile_sdk.qh1 castToMap(Object object) {
        return (ads_mobile_sdk.qh1)object;
    }

    /**
     * A map's a flag is true while it is mutable (makeImmutable clears it), so this returns true
     * for an immutable map.
     */
    public static boolean isMutable(Object object) {
        return ((ads_mobile_sdk.qh1)object).a ^ true;
    }

    /**
     * After this, mergeMap will no longer write into this map in place.
     */
    public static void makeImmutable(Object object) {
        ((ads_mobile_sdk.qh1)object).a = false;
    }
}
