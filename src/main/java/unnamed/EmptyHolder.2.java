package unnamed;

/**
 * Shared single instance. No state of its own is declared.
 */
public final class EmptyHolder extends Holder {
    public static final EmptyHolder instance = new EmptyHolder();
}
