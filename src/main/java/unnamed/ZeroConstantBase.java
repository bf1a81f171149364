/*
 * Abstract ResourcesBase subclass that only declares a static $stable constant set to 0.
 */
package unnamed;

public abstract class ZeroConstantBase extends ResourcesBase {
    public static final int $stable;

    static {
        $stable = 0;
    }
}
