/*
 * Wraps a reflected Field as a FieldMember and checks the arguments of a call; kind selects which
 * checks run.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class IntegerFieldCallAdapter extends FieldMember {
    public final int kind;

    public IntegerFieldCallAdapter(Field field, int kind) {
        // The flag passed to the superclass is true for every kind except 2.
        super(field, kind != 2);
        Intrinsics.checkNotNullParameter(field, "field");
        this.kind = kind;
    }

    @Override
    public final void callWithArgs(Object[] args) {
        // Kind 1 also checks the first argument as the instance; every other kind checks only the
        // argument array.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(args, "args");
                CallerChecks.checkArguments(this, args);
                checkInstance(ArraysExt.firstOrNull(args));
                return;
            default:
                CallerChecks.checkArguments(this, args);
                return;
        }
    }

}
