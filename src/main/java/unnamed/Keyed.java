package unnamed;

import java.util.Map;

/**
 * The interface AttributeHolder implements, with the methods it overrides.
 */
public interface Keyed {
    Map getAttributes();
}
