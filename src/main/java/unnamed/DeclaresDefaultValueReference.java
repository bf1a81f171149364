package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Function reference to declaresDefaultValue on ValueParameter, taking one argument. A single
 * shared instance is used.
 */
public final class DeclaresDefaultValueReference extends FunctionReference implements Function1 {
    public static final DeclaresDefaultValueReference INSTANCE = new DeclaresDefaultValueReference(1);

    public DeclaresDefaultValueReference(int i10) {
        super(i10);
    }

    @Override
    public final String getName() {
        return "declaresDefaultValue";
    }

    @Override
    public final Named2 getOwner() {
        return ReflectionHolder.factory.getOrCreateKotlinClass(ValueParameter.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor for a method with no parameters returning boolean (Z).
        return "declaresDefaultValue()Z";
    }

    @Override
    public final Object invoke(Object obj) {
        ValueParameter valueParameter = (ValueParameter) obj;
        NullGuard.checkParameterNotNull(valueParameter, "p0");
        // Casts to ValueParameterImpl, so any other implementation fails with ClassCastException.
        return Boolean.valueOf(((ValueParameterImpl) valueParameter).declaresDefaultValue());
    }
}
