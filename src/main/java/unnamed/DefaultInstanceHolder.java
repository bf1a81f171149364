/*
 * Shared singleton of a StateReducer subclass that adds no members.
 */
package unnamed;

public final class DefaultInstanceHolder extends StateReducer {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
