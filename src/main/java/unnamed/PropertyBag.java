/*
 * Holds a property map for a class that must extend PojoObject, checked at construction, plus a
 * listener bound to the bag.
 */
package unnamed;

import java.util.HashMap;

public final class PropertyBag implements Cloneable {

    public final HashMap properties = new HashMap();

    public final transient CardListenerHandler listener = new CardListenerHandler(this, 0);
    public final transient Class pojoClass;

    public PropertyBag(Class pojoClass) {
        if (!PojoObject.class.isAssignableFrom(pojoClass)) {
            throw new IllegalArgumentException(pojoClass + " must extends from PojoObject.");
        } else {
            this.pojoClass = pojoClass;
        }
    }

    @Override
    public final Object clone() {
        // The copy is shallow: the map is new but shares keys and values, and the clone gets its
        // own listener.
        PropertyBag clone = new PropertyBag(this.pojoClass);
        clone.properties.putAll(this.properties);
        return clone;
    }
}
