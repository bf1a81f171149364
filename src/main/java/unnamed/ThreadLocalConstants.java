/*
 * Holds one constant, DEFAULT_MODE, set to 0 at class initialization.
 */
package unnamed;

public abstract class ThreadLocalConstants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new ThreadLocal<>();
    }
}
