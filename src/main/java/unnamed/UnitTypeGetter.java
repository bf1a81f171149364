/*
 * Wraps KotlinBuiltIns.getUnitType as a one-argument function. invoke casts its argument to
 * KotlinBuiltIns and returns that provider's unit type, failing fast if the argument or the result
 * is null. It holds no state, so callers share INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/**
 * Stateless arity-one function returning a KotlinBuiltIns' unit type; shared through INSTANCE.
 */
public final class UnitTypeGetter extends Lambda implements Function1 {
    public static final UnitTypeGetter INSTANCE = new UnitTypeGetter(1);

    public UnitTypeGetter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a KotlinBuiltIns fails here with ClassCastException, before the
        // null check.
        KotlinBuiltIns builtInsProvider = (KotlinBuiltIns) obj;
        Intrinsics.checkNotNullParameter(builtInsProvider, "$this$null");
        SimpleType unitType = builtInsProvider.getUnitType();
        Intrinsics.checkNotNullExpressionValue(unitType, "getUnitType(...)");
        return unitType;
    }
}
