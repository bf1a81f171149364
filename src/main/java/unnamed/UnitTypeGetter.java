package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless arity-one function returning a BuiltInsProvider's unit type; shared through INSTANCE.
 */
public final class UnitTypeGetter extends Lambda implements Function1 {
    public static final UnitTypeGetter INSTANCE = new UnitTypeGetter(1);

    public UnitTypeGetter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        BuiltInsProvider builtInsProvider = (BuiltInsProvider) obj;
        Intrinsics.checkNotNullParameter(builtInsProvider, "$this$null");
        AbstractTypeDescriptor unitType = builtInsProvider.getUnitType();
        Intrinsics.checkNotNullExpressionValue(unitType, "getUnitType(...)");
        return unitType;
    }
}
