package unnamed;

/**
 * Three distinct instances with no state of their own; they differ only by identity. (Its base, the
 * shrunk library name v82, names no class that can be extended here.)
 */
public final class SingletonHolder {

    public static final SingletonHolder PRIMARY = new SingletonHolder();

    public static final SingletonHolder SECONDARY = new SingletonHolder();

    public static final SingletonHolder TERTIARY = new SingletonHolder();
}
