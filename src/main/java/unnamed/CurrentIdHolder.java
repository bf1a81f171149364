/*
 * Keeps one int id per thread in a shared ThreadLocal, stored boxed.
 */
package unnamed;

public abstract class CurrentIdHolder {
    public static final ThreadLocal CURRENT = new ThreadLocal();

    public static void setCurrent(int id) {
        CURRENT.set(Integer.valueOf(id));
    }
}
