/*
 * Invocable that reads one reflected field from a target fixed at construction: call validates the
 * argument array through CallerChecks, then returns Field.get on that target.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class FieldValueReader extends FieldMember implements Invocable {
    public final Object target;

    public FieldValueReader(Field field, Object object) {
        super(field, false);
        Intrinsics.checkNotNullParameter(field, "field");
        this.target = object;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(args, "args");
        CallerChecks.checkArguments(this, args);
        // Field.get ignores the target for a static field; for an instance field a null target
        // throws NullPointerException.
        return ((Field) field).get(target);
    }
}
