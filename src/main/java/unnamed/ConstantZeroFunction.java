package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConstantZeroFunction extends LambdaBase3 implements UnaryFunction {
    /**
     * One shared instance is enough, since the function holds no state.
     */
    public static final ConstantZeroFunction instance = new ConstantZeroFunction(1);

    @Override
    public final Object invoke(Object controllerConfig) {
        Intrinsics.checkNotNullParameter((ControllerConfig) controllerConfig, "it");
        // The config is checked for null but then ignored; the result is always 0.
        return 0;
    }

    public ConstantZeroFunction(int i) {
        super(i);
    }
}
