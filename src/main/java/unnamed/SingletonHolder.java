package unnamed;

/**
 * Three distinct instances with no state of their own; they differ only by identity.
 */
public final class SingletonHolder extends v82 {

    public static final SingletonHolder PRIMARY = new SingletonHolder();

    public static final SingletonHolder SECONDARY = new SingletonHolder();

    public static final SingletonHolder TERTIARY = new SingletonHolder();
}
