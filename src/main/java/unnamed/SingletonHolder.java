package unnamed;

/**
 * Three distinct instances with no state of their own; they differ only by identity. (Its base, the
 * library class kotlin.jvm.internal.Intrinsics, has only a private constructor, so it can't be extended here.)
 */
public final class SingletonHolder {

    public static final SingletonHolder PRIMARY = new SingletonHolder();

    public static final SingletonHolder SECONDARY = new SingletonHolder();

    public static final SingletonHolder TERTIARY = new SingletonHolder();
}
