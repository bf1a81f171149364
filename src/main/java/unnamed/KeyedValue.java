/*
 * Value holder whose compute returns the non-null key given at construction; the boolean argument
 * is not used.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedValue extends ValueHolder {
    public final Object key;

    public KeyedValue(int i, Object key, boolean z) {
        super(i);
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public final Object compute() {
        return this.key;
    }
}
