/*
 * Indexes generated extensions under nm2 keys built from two of their fields. The int
 * constructor's map comes from Collections.emptyMap, which throws on put, so only instances made
 * with the no-argument constructor accept addEntry.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class KeyMap {
    public final Map entries;
    public static final int EMPTY_ID = 0;

    public KeyMap(int marker) {
        Map map = Collections.emptyMap();
        this.entries = map;
    }

    public KeyMap() {
        Map map = new HashMap();
        this.entries = map;
    }

    public final void addEntry(GeneratedMessageLite.GeneratedExtension variable) {

        nm2 key = new nm2(variable.a, variable.d.b);
        Map map = this.entries;

        map.put(key, variable);
    }

    static {
        new KeyMap(0);
    }
}
