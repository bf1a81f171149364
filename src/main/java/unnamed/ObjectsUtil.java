/*
 * Thin static wrappers over java.util.Objects: equal is null-safe, and hash with no arguments
 * returns 1.
 */
package unnamed;

import java.util.Objects;

public abstract class ObjectsUtil {
    public static boolean equal(Object obj1, Object obj2) {
        return Objects.equals(obj1, obj2);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }
}
