package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the type unchanged. The input must already be a RefinedType, or the cast throws
 * ClassCastException.
 */
public final class IdentityTypeConverter extends TypeRefiner {
    public static final IdentityTypeConverter INSTANCE = new IdentityTypeConverter();

    @Override
    public final RefinedType refineType(TypeMarker typeMarker) {
        Intrinsics.checkNotNullParameter(typeMarker, "type");
        return (RefinedType) typeMarker;
    }
}
