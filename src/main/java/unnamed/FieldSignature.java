/*
 * Builds a getter-style signature for a field from three parts: the name from
 * AccessorNames.getterName, then "()", then the descriptor of the field's type.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class FieldSignature extends CidResolver {

    public final Field field;

    public FieldSignature(Field field) {
        Intrinsics.checkNotNullParameter(field, "field");
        this.field = field;
    }

    @Override // unnamed.CidResolver
    public final String computeSignature() {
        Field field = this.field;
        String name = field.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String getter = AccessorNames.getterName(name);
        Class<?> type = field.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        return getter + "()" + TypeDescriptors.describe(type);
    }
}
