package unnamed;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.Variance;

/**
 * Describes a type parameter: its bounds, its variance and its position in the declaration that
 * holds it.
 */
public interface TypeParameter extends ClassifierInfo, TypeMarker {
    @Override
    TypeDescriptor getTypeDescriptor();

    List getUpperBounds();

    Variance getVariance();

    boolean isNullableBounded();

    DeclarationContainer getContainer();

    int getIndex();

    boolean isReified();

    TypeParameter getOriginal();
}
