/*
 * Lazily computed value held through a SoftReference, recomputed by the initializer whenever the
 * garbage collector has cleared it. A null result is stored as a marker object, so a cached null
 * is told apart from a cleared reference and is not recomputed.
 */
package unnamed;

import java.lang.ref.SoftReference;
import kotlin.jvm.functions.Function0;

public final class LazySoftValue implements Function0 {
    public static final MarkerObject NULL_MARKER = new MarkerObject(8);
    public volatile SoftReference cached;

    public final Function0 initializer;

    public LazySoftValue(Object obj, Function0 function0) {
        if (function0 == null) {
            String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "initializer", "kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal", "<init>");
            throw new IllegalArgumentException(format);
        }
        this.cached = null;
        this.initializer = function0;
        if (obj != null) {
            this.cached = new SoftReference(obj);
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SoftReference softReference = this.cached;
        Object obj = NULL_MARKER;
        if (softReference != null) {
            Object obj2 = softReference.get();
            if (obj2 != null) {
                // A live referent is either the marker, which stands for a cached null, or the
                // value itself.
                return obj2 == obj ? null : obj2;
            }
        }
        // Reached when nothing is cached or the reference was cleared; the field is volatile but
        // not locked, so two threads can both run the initializer and the last write stays.
        Object invoke = this.initializer.invoke();
        this.cached = new SoftReference(invoke != null ? invoke : obj);
        return invoke;
    }
}
