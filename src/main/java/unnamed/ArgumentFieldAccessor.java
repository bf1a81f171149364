/*
 * Field accessor whose behaviour depends on a kind number. Kind 2 passes false as the base's third
 * flag, while every other kind passes true. Kind 1 also rejects null args and checks the first
 * argument as the receiver.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class ArgumentFieldAccessor extends FieldAccessor2 {
    public final int kind;

    public ArgumentFieldAccessor(Field field, boolean z, int i) {
        super(field, z, i != 2);
        this.kind = i;
    }

    @Override // unnamed.FieldAccessor2
    public final void invokeWithArgs(Object[] objArr) {
        switch (this.kind) {
            // Kind 1 rejects null args and passes the first argument to checkReceiver after the base
            // call.
            case 1:
                Intrinsics.checkNotNullParameter(objArr, "args");
                super.invokeWithArgs(objArr);
                checkReceiver(ArraysKt.first(objArr));
                return;
            default:
                // Every kind other than 1 only runs the base call.
                super.invokeWithArgs(objArr);
                return;
        }
    }
}
