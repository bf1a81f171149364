/*
 * Abstract base over GmsInstallChecker that exposes a zero default flags constant.
 */
package unnamed;

public abstract class BaseFlags extends GmsInstallChecker {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
