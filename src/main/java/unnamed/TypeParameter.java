/*
 * Contract for a type parameter in Kotlin's reflection model. It exposes upper bounds, variance,
 * index, the reified flag, the owning declaration and the original parameter.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public interface TypeParameter extends ClassifierInfo, TypeParameterMarker {
    @Override
    TypeDescriptor getTypeDescriptor();

    List getUpperBounds();

    Variance getVariance();

    boolean isNullableBounded();

    DeclarationDescriptor getContainer();

    int getIndex();

    boolean isReified();

    TypeParameter getOriginal();
}
