package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type descriptor whose generic builder methods forward to the typed withAttributes and
 * withNullability.
 */
public abstract class AbstractTypeDescriptor extends ConfigurableBuilder implements SearchListener, TypeMarker {
    public abstract AbstractTypeDescriptor withAttributes(TypeAttributes type2);

    public abstract AbstractTypeDescriptor withNullability(boolean nullable);

    @Override
    public ConfigurableBuilder withFlag(boolean nullable) {
        return withNullability(nullable);
    }

    @Override
    public ConfigurableBuilder withSpec(TypeAttributes type2) {
        return withAttributes(type2);
    }

    /**
     * Renders as "[annotation] ... Constructor<Arg, Arg>?", for example "[A] List<Int>?".
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (Object annotation : getAnnotations()) {
            String line = AnnotationRenderer.DEFAULT.renderAnnotation((CellInfoProvider) annotation, null);
            result.append("[").append(line).append("] ");
        }
        result.append(getTypeConstructor());
        if (!((Collection) getArguments()).isEmpty()) {
            // Arguments are written only when there are any, so a plain type prints no angle
            // brackets.
            CollectionUtils.joinTo((Iterable) getArguments(), result, ", ", "<", ">", null, 112);
        }
        if (isNullable()) {
            result.append("?");
        }
        String data = result.toString();
        Intrinsics.checkNotNullExpressionValue(data, "toString(...)");
        return data;
    }
}
