/*
 * Holds three lazily computed keys from BrandNames.lazyKey; each is computed on its first
 * getValue, and only the first has a String getter.
 */
package unnamed;

import kotlin.Lazy;

public abstract class LazyKeys {
    public static final Lazy firstKey = BrandNames.lazyKey(19);
    public static final Lazy secondKey = BrandNames.lazyKey(20);
    public static final Lazy thirdKey = BrandNames.lazyKey(21);

    public static final String getFirstKey() {
        return (String) firstKey.getValue();
    }
}
