package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A keyed store of the markdown renderer: while the renderer is built
 * it maps node classes to their span factories (setService / setFactory; the builder then
 * freezes the map), and during a render pass it holds the pass's properties under PropertyKey
 * keys (PropertyKey.getValue / setValue, get, getOrDefault). values is the same map.
 */
public final class TypeRegistry {
    public final Map map;
    public final Map values;

    /** A new, empty store; the kind (0 builder, 2 render pass) does not change how it stores. */
    public TypeRegistry(int kind) {
        this(new HashMap());
    }

    public TypeRegistry(Map map) {
        this.map = map;
        this.values = map;
    }

    /** The stored value, or def when the key holds none. */
    public Object get(Object key, Object def) {
        Object value = map.get(key);
        return value != null ? value : def;
    }

    public Object getOrDefault(Object key, Object def) {
        return get(key, def);
    }

    /** Sets the span factory of a node class; null removes it. */
    public void setService(Class type, Object factory) {
        if (factory == null) {
            map.remove(type);
        } else {
            map.put(type, factory);
        }
    }

    public void setFactory(Class type, Object factory) {
        setService(type, factory);
    }
}
