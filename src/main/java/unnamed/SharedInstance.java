/*
 * Holds one ClickThrottle subclass instance, created during class initialization and shared.
 */
package unnamed;

public final class SharedInstance extends ClickThrottle {

    public static final SharedInstance SHARED;

    static {
        SHARED = new SharedInstance();
    }
}
