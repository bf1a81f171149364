/*
 * Callers use the shared instance, which is created with arity 1. invoke null-checks its argument,
 * casts it to ClassId and returns its outer class id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.jvm.internal.FunctionReference;

/**
 * Function reference object for ClassId.getOuterClassId, exposing its name, owner and JVM
 * signature.
 */
public final class OuterClassIdFunction extends FunctionReference implements Function1 {
    public static final OuterClassIdFunction INSTANCE = new OuterClassIdFunction(1);

    public OuterClassIdFunction(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        // The owner is fetched from ProviderLoader.provider on each call rather than stored here.
        return ProviderLoader.provider.getOrCreateKotlinClass(ClassId.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of a no-argument method returning a ClassId.
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    @Override
    public final Object invoke(Object obj) {
        ClassId controllerConfig = (ClassId) obj;
        // A null argument throws here, naming p0, before getOuterClassId is reached.
        Intrinsics.checkNotNullParameter(controllerConfig, "p0");
        return controllerConfig.getOuterClassId();
    }
}
