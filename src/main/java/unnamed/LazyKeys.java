package unnamed;

import kotlin.Lazy;

/**
 * Three lazily computed keys; only the first has an accessor here.
 */
public abstract class LazyKeys {
    public static final Lazy firstKey = ut3.h(19);
    public static final Lazy secondKey = ut3.h(20);
    public static final Lazy thirdKey = ut3.h(21);

    public static final String getFirstKey() {
        return (String) firstKey.getValue();
    }
}
