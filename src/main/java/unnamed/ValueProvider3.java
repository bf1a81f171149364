package unnamed;

/**
 * Supplies the value produced by this provider.
 */
public interface ValueProvider3 {

    /**
     * Returns the provided value.
     */
    Object get();
}
