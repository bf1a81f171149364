package unnamed;

/**
 * Runs block once, then completes with wl9.a. There is no suspension point.
 */
public final class BlockCoroutine extends ContinuationLambda implements u33 {
    public final r33 block;

    public BlockCoroutine(r33 block, Continuation2 completion) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new BlockCoroutine(this.block, completion);
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        // Each call builds a fresh instance through create.
        return ((BlockCoroutine) create((fk1) value1, (Continuation2) value2)).invokeSuspend(wl9.a);
    }

    @Override
    public final Object invokeSuspend(Object instance) {
        gk1 suspended = gk1.COROUTINE_SUSPENDED;
        pq0.V(instance);
        this.block.invoke();
        return wl9.a;
    }
}
