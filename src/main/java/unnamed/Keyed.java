package unnamed;

import java.util.Map;

/**
 * The interface AttributeHolder implements; written from it: the methods it overrides.
 */
public interface Keyed {
    Map getAttributes();
}
