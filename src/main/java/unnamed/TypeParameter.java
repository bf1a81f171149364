package unnamed;

import java.util.List;

/**
 * Describes a type parameter: its bounds, its variance and its position in the declaration that
 * holds it.
 */
public interface TypeParameter extends ClassifierInfo, TypeMarker {
    @Override
    TypeDescriptor getTypeDescriptor();

    List getUpperBounds();

    TypeVariance getVariance();

    boolean isNullableBounded();

    DeclarationContainer getContainer();

    int getIndex();

    boolean isReified();

    TypeParameter getOriginal();
}
