/*
 * Zero-argument function whose shared instance builds a new HosGlobalClient on each invoke call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements NoArgFunction {
    public static final FactoryProvider instance = new FactoryProvider(0);

    @Override
    public final Object invoke() {
        return new HosGlobalClient();
    }

    public FactoryProvider(int arity) {
        super(arity);
    }
}
