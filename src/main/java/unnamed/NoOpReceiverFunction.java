package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * A function of one argument that ignores its receiver and always returns null.
 */
public final class NoOpReceiverFunction extends Lambda implements s33 {
    /**
     * A shared instance; it has no state.
     */
    public static final NoOpReceiverFunction INSTANCE = new NoOpReceiverFunction(1);

    @Override
    public final Object invoke(Object receiver) {
        return null;
    }

    public NoOpReceiverFunction(int arity) {
        super(arity);
    }
}
