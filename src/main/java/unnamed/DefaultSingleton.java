/*
 * Single shared, stateless Defaults2 implementation, reached through INSTANCE.
 */
package unnamed;

public final class DefaultSingleton implements Defaults2 {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
