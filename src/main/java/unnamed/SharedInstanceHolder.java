/*
 * A PreorderStyle subclass declaring nothing but one shared INSTANCE.
 */
package unnamed;

public final class SharedInstanceHolder extends PreorderStyle {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
