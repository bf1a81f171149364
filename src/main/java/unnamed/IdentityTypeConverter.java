/*
 * Singleton refiner that changes nothing: refineType checks that the argument is non-null and
 * returns the same object cast to RefinedType, so a marker that is not a RefinedType throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public final class IdentityTypeConverter extends KotlinTypeRefiner {
    public static final IdentityTypeConverter INSTANCE = new IdentityTypeConverter();

    @Override
    public final RefinedType refineType(KotlinTypeMarker typeMarker) {
        Intrinsics.checkNotNullParameter(typeMarker, "type");
        return (RefinedType) typeMarker;
    }
}
