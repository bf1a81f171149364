package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Function reference object for ControllerConfig.getOuterClassId, exposing its name, owner and JVM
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
    public final Named2 getOwner() {
        return ProviderLoader.provider.ownerOf(ControllerConfig.class);
    }

    @Override
    public final String getSignature() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    @Override
    public final Object invoke(Object obj) {
        ControllerConfig controllerConfig = (ControllerConfig) obj;
        // A null argument throws here instead of inside the getter.
        Intrinsics.checkNotNullParameter(controllerConfig, "p0");
        return controllerConfig.getOuterClassId();
    }
}
