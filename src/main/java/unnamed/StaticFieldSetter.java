/*
 * Invocable that writes a static field: checkArguments validates the array first, and the last
 * argument becomes the field's new value.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class StaticFieldSetter extends ReflectFieldCaller implements Invocable {

    public StaticFieldSetter(Field field, boolean z, boolean z2) {
        super(field, z, z2);
    }

    @Override
    public final Object invoke(Object[] args) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(args, "args");
        checkArguments(args);
        ((Field) this.member).set(null, ArrayUtils.last(args));
        return Unit.INSTANCE;
    }
}
