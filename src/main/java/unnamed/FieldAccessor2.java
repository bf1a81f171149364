/*
 * Reflective caller that writes a field: it declares a void result and one parameter of the
 * field's generic type, validates the argument array, then sets the field from the last argument.
 */
package unnamed;

import kotlinx.coroutines.DelayKt;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class FieldAccessor2 extends BaseMethodInvoker {
    public final boolean nonNull;

    public FieldAccessor2(Field field, boolean z, boolean z2) {
        // The declaring class goes to the superclass only when z2 is true; otherwise null is
        // passed there.
        super(field, void.class, z2 ? field.getDeclaringClass() : null, new Type[]{field.getGenericType()});
        this.nonNull = z;
    }

    @Override
    public Object call(Object[] objArr) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(objArr, "args");
        invokeWithArgs(objArr);
        Field field = (Field) this.member;
        // Example: with an owner, args [obj, v] set obj's field to v; without one, [v] sets it
        // with a null receiver, as for a static field.
        Object receiver = this.ownerClass != null ? ArraysKt.first(objArr) : null;
        field.set(receiver, ArraysKt.last(objArr));
        return Unit.INSTANCE;
    }

    @Override
    public void invokeWithArgs(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "args");
        DelayKt.checkArguments(this, objArr);
        if (!this.nonNull || ArraysKt.last(objArr) != null) {
            return;
        }
        throw new IllegalArgumentException("null is not allowed as a value for this property.");
    }
}
