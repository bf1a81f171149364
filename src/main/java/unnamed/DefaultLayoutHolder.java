/*
 * Provides one shared INSTANCE of a TypeApproximator subclass that adds no members.
 */
package unnamed;

public final class DefaultLayoutHolder extends TypeApproximator {
    public static final DefaultLayoutHolder INSTANCE = new DefaultLayoutHolder();
}
