/*
 * A two-argument Kotlin function object, shared through the single INSTANCE, whose invoke casts
 * both arguments to NodeImpl2 and then always returns Boolean.FALSE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class AlwaysFalseBinaryLambda extends Lambda implements Function2 {
    public static final AlwaysFalseBinaryLambda INSTANCE = new AlwaysFalseBinaryLambda(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null argument of another type throws ClassCastException here, while a null one
        // passes through the cast.
        NodeImpl2 nodeImpl2 = (NodeImpl2) obj;
        NodeImpl2 otherNode = (NodeImpl2) obj2;
        return Boolean.FALSE;
    }

    public AlwaysFalseBinaryLambda(int arity) {
        super(arity);
    }
}
