/*
 * Extends x with a module and a storage manager. Both are handed to the aha created in the
 * constructor, and through bc6.D to each nn0 that p returns. resolveArgument converts a raw
 * argument value with ic2.m.C and falls back to an error constant when that call gives null.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class AnnotationArgumentResolver extends x {
    public final aha argumentResolver;
    public final u36 module;
    public final a72 storageManager;
    public py4 defaultValue;

    public AnnotationArgumentResolver(w36 module, a72 storageManager, zj5 finder, jc7 storage) {
        super(finder, storage);
        this.module = module;
        this.storageManager = storageManager;
        this.argumentResolver = new aha(module, storageManager);
        this.defaultValue = py4.g;
    }

    public static final mf1 resolveArgument(AnnotationArgumentResolver resolver, Name name, Object value) {
        mf1 constant = ic2.m.C(value, resolver.module);
        if (constant == null) {
            // For example, an unconvertible argument named size yields a ug2 carrying the message
            // Unsupported annotation argument: size.
            String message = "Unsupported annotation argument: " + name;
            Intrinsics.checkNotNullParameter(message, "message");
            constant = new ug2(message);
        }
        return constant;
    }

    @Override
    public final nn0 p(w61 target, wh8 source, List list) {
        Intrinsics.checkNotNullParameter(list, "result");
        return new nn0(this, bc6.D(this.module, target, this.storageManager), target, list, source);
    }
}
