/*
 * Models a simple type that builders can copy with new attributes or new nullability, and that
 * prints itself as debug text. The builder hooks withFlag and withSpec hand off to the abstract
 * withNullability and withAttributes, so each subclass supplies only those two copies. toString
 * prints each annotation in brackets, then getSourceHash(), then the elements in angle brackets,
 * and then a question mark when the type is nullable.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.collections.CollectionsKt;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractTypeDescriptor extends ConfigurableBuilder implements SearchListener, SimpleTypeMarker {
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

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // Each entry of getTarget() is cast to AnnotationDescriptor, so any other entry type
        // throws ClassCastException.
        for (Object annotation : getTarget()) {
            String line = DescriptorRenderer.DEBUG_TEXT.renderAnnotation((AnnotationDescriptor) annotation, null);
            result.append("[").append(line).append("] ");
        }
        result.append(getSourceHash());
        // With no elements the angle brackets are left out. A limit of -1 means joinTo never
        // truncates. Example: elements X and Y on a nullable type give getSourceHash() + "<X,
        // Y>?".
        if (!((Collection) getElements()).isEmpty()) {
            CollectionsKt.joinTo((Iterable) getElements(), result, ", ", "<", ">", -1, "...", null);
        }
        if (isNullable()) {
            result.append("?");
        }
        String data = result.toString();
        Intrinsics.checkNotNullExpressionValue(data, "toString(...)");
        return data;
    }
}
