/*
 * Adapts a BiPredicateFunction to the BiFunction interface by passing both arguments to its invoke
 * method and returning the result; every value of kind takes this same path.
 */
package unnamed;

import java.util.function.BiFunction;

public final class BooleanBiFunction implements BiFunction {
    public final int kind;
    public final BiPredicateFunction function;

    public BooleanBiFunction(BiPredicateFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return this.function.invoke(obj, obj2);
            default:
                return this.function.invoke(obj, obj2);
        }
    }
}
