/*
 * Offers one static object that callers can share as a monitor.
 */
package unnamed;

public abstract class ColorHolder {
    public static final Object lock = new Object();
}
