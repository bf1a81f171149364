package unnamed;

import kotlin.reflect.KProperty;

/**
 * Returns the value of property as seen from owner.
 */
public interface k77 {
    Object getValue(Object owner, KProperty property);
}
