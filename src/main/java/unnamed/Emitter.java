package unnamed;

/**
 * Emits a value, possibly suspending through the given continuation.
 */
public interface Emitter {
    Object emit(Object obj, Continuation2 continuation2);
}
