/*
 * Finds the sun.misc.Unsafe instance by scanning Unsafe's declared fields through reflection; run
 * wraps the lookup as a PrivilegedExceptionAction.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
    public static Unsafe findUnsafe() throws IllegalAccessException {
        Field[] fields = Unsafe.class.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            // Each field is read with a null receiver, as for static fields; the first value that
            // is an Unsafe is returned, and null if none matches.
            Object x = field.get((Object) null);
            if (Unsafe.class.isInstance(x)) return Unsafe.class.cast(x);
        }
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return findUnsafe();
    }
}
