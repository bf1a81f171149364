package unnamed;

/**
 * Single-method test on an arbitrary object.
 */
public interface Predicate2 {
    /**
     * Returns {@code true} if the input {@code object} satisfies the predicate.
     */
    boolean apply(Object object);
}
