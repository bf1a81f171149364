/*
 * Name-based handle for values kept in a TypeRegistry map. Equality and hashing go by name, so two
 * keys with the same name reach the same entry.
 */
package unnamed;

import java.util.Map;

public final class PropertyKey {

    public final String name;

    public PropertyKey(String str) {
        this.name = str;
    }

    public final Object getValue(TypeRegistry typeRegistry) {
        Object result = typeRegistry.map.get(this);
        if (result == null) {
            // A missing entry, or one mapped to null, throws a NullPointerException whose message
            // is the key's name.
            throw new NullPointerException(name);
        }
        return result;
    }

    public final void setValue(TypeRegistry typeRegistry, Object t) {
        Map map = typeRegistry.map;
        // Setting null removes the entry, so a later getValue throws rather than returning null.
        if (t == null) {
            map.remove(this);
        } else {
            map.put(this, t);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = PropertyKey.class;
            // An exact class match is required; because the class is final, this behaves like an
            // instanceof check.
            if (cls != obj.getClass()) {
                return false;
            }
            return name.equals(((PropertyKey) obj).name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils3.appendPairAndBuild(new StringBuilder("Prop{name='"), this.name, "'}");
    }
}
