/*
 * Exposes INDEX, fixed at 0 during class initialization, which also creates four ThreadLocal
 * objects.
 */
package unnamed;

public abstract class ThreadLocalPool {
    public static final int INDEX;

    static {
        INDEX = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; ++i) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
