package unnamed;

/**
 * Supplies a value on demand and can discard it.
 */
public interface ValueProvider {
    Object obtain();

    void clear();
}
