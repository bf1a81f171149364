package unnamed;

/**
 * Holds a single shared Object instance, created once when the class loads.
 */
public abstract class SentinelHolder {
    public static final Object LOCK = new Object();
}
