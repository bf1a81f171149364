package unnamed;

/**
 * Stateless subclass of LogUtils2 exposed as one shared instance.
 */
public final class DefaultSingleton2 extends LogUtils2 {

    public static final DefaultSingleton2 INSTANCE = new DefaultSingleton2();
}
