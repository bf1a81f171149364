package unnamed;

/**
 * Three lazily computed keys; only the first has an accessor here.
 */
public abstract class LazyKeys {
    public static final gv8 firstKey = ut3.h(19);
    public static final gv8 secondKey = ut3.h(20);
    public static final gv8 thirdKey = ut3.h(21);

    public static final String getFirstKey() {
        return (String) firstKey.getValue();
    }
}
