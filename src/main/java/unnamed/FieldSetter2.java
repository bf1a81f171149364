package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Writes a reflected field on a receiver fixed at construction, taking the new value from the call
 * arguments.
 */
public final class FieldSetter2 extends vz0 implements Invocable {

    public final Object receiver;

    public FieldSetter2(Field field, boolean z, Object receiver) {
        super(field, z, false);
        Intrinsics.checkNotNullParameter(field, "field");
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(args, "args");
        // Runs the superclass argument check d before the field is written.
        d(args);
        ((Field) this.a).set(this.receiver, ArgUtils.B0(args));
        return Unit.INSTANCE;
    }
}
