/*
 * Singleton function that takes a ChainableNode and returns what that node's reverse method
 * returns. A null argument fails the not-null check and throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda extends Lambda<Object> implements Function1<Object, Object> {

    public static final IdentityLambda INSTANCE = new IdentityLambda(1);

    @Override
    public final Object invoke(Object obj) {
        ChainableNode chainableNode2 = (ChainableNode) obj;
        Intrinsics.checkNotNullParameter(chainableNode2, "it");
        return chainableNode2.reverse();
    }

    /**
     * Arity 1, one argument.
     */
    public IdentityLambda(int i) {
        super(i);
    }
}
