/*
 * Finds, once at class load, the public Throwable method named addSuppressed with a single
 * Throwable parameter. It keeps that method in a static field, or null when none matches.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableMethods {
    public static final Method addSuppressedMethod;

    static {
        Object obj;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        int i = 0;
        while (true) {
            // Reset on each pass, so finishing the loop without a match leaves the field null.
            obj = null;
            if (i >= length) {
                break;
            }
            Method candidate = methods[i];
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // An overload whose arity is not one yields null here and cannot match
                // Throwable.class.
                if (parameterTypes.length == 1) {
                    obj = parameterTypes[0];
                } else {
                    obj = null;
                }
                if (Intrinsics.areEqual(obj, Throwable.class)) {
                    // The loop stops at the first match, so an earlier match wins over later ones.
                    obj = candidate;
                    break;
                }
            }
            i++;
        }
        Method found = (Method) obj;
        addSuppressedMethod = found;
        // Looks up getSuppressed as well; the result is not kept.
        int length2 = methods.length;
        int i2 = 0;
        while (true) {
            if (i2 < length2) {
                if (Intrinsics.areEqual(methods[i2].getName(), "getSuppressed")) {
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
    }
}
