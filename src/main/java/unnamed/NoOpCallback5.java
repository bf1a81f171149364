package unnamed;

/**
 * Shared stateless {@link Callback}.
 */
public final class NoOpCallback5 implements Callback {
    /**
     * There is a single shared instance because the class holds no state.
     */
    public static final NoOpCallback5 INSTANCE = new NoOpCallback5();
}
