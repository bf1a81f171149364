package unnamed;

/**
 * Emits a topics request; implementations may suspend through the continuation.
 */
public abstract class SuspendEmitter {
    public abstract Object emit(GetTopicsRequest2 getTopicsRequest2, Continuation2 continuation2);
}
